// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): the members the app
// calls. Consent and the collection switch are kept in memory.
package com.google.firebase.analytics;

import java.util.EnumMap;
import java.util.Map;

public class FirebaseAnalytics {
    public enum ConsentType { ANALYTICS_STORAGE, AD_STORAGE }

    public enum ConsentStatus { GRANTED, DENIED }

    public final Map<ConsentType, ConsentStatus> consent = new EnumMap<>(ConsentType.class);
    public boolean analyticsCollectionEnabled = true;

    public void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        consent.putAll(consentSettings);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        analyticsCollectionEnabled = enabled;
    }
}
