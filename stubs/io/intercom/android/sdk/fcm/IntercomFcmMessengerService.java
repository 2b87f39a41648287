// Stand-in for the Intercom SDK's FCM service, under the shrunk member name the app calls: d hands
// a finished push-token task to Intercom. The app never fetches a push token, so nothing calls it.
package io.intercom.android.sdk.fcm;

import android.app.Application;

import com.google.android.gms.tasks.Task;

public class IntercomFcmMessengerService {
    public static void d(Application application, Task<?> task) {
    }
}
