// Stand-in for the AppMetrica SDK's UserProfileUpdate: one attribute's new value.
package io.appmetrica.analytics.profile;

public class UserProfileUpdate {
    public final String key;
    public final String value;

    UserProfileUpdate(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
