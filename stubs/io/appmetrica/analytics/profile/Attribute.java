// Stand-in for the AppMetrica SDK's profile Attribute and its custom string attribute.
package io.appmetrica.analytics.profile;

public class Attribute {
    public static StringAttribute customString(String key) {
        return new StringAttribute(key);
    }

    public static class StringAttribute {
        private final String key;

        StringAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withValue(String value) {
            return new UserProfileUpdate(key, value);
        }
    }
}
