// Stand-in for Firebase's accessor of the app's FirebaseAnalytics instance (Firebase.analytics).
package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsProvider {
    private static final FirebaseAnalytics analytics = new FirebaseAnalytics();

    public static FirebaseAnalytics getAnalytics() {
        return analytics;
    }
}
