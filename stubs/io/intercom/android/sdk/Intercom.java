// Stand-in for the Intercom SDK (io.intercom.android:intercom-sdk): the client and the members
// the app calls. Logins succeed at once; no messenger is shown.
package io.intercom.android.sdk;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    private static final Intercom client = new Intercom();

    public Registration identifiedUser;
    public int composerShown;

    public static Intercom client() {
        return client;
    }

    public void loginIdentifiedUser(Registration registration, IntercomStatusCallback callback) {
        identifiedUser = registration;
        callback.onSuccess();
    }

    public void loginUnidentifiedUser(IntercomStatusCallback callback) {
        identifiedUser = null;
        callback.onSuccess();
    }

    public void displayMessageComposer() {
        composerShown++;
    }

    public static void a(Intercom intercom) {
    }
}
