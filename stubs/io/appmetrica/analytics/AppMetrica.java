// Stand-in for the AppMetrica SDK (io.appmetrica.analytics:analytics): the members the app
// calls. Reports are kept in memory instead of being sent.
package io.appmetrica.analytics;

import io.appmetrica.analytics.ecommerce.ECommerceEvent;
import io.appmetrica.analytics.profile.UserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppMetrica {
    public static final List<Object> reports = new ArrayList<>();
    public static String userProfileID;

    /**
     * The attributes map is dropped here, unlike AppMetrica, which reports it with the event; only
     * the name is kept.
     */
    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        reports.add(eventName);
    }

    public static void reportECommerce(ECommerceEvent event) {
        reports.add(event);
    }

    public static void setUserProfileID(String profileID) {
        userProfileID = profileID;
    }

    public static void reportUserProfile(UserProfile profile) {
        reports.add(profile);
    }
}
