/*
 * Keeps per-category Google consent choices in SharedPreferences and an in-memory map, and pushes
 * them to Firebase Analytics as consent types plus a collection on/off switch. Each region update
 * reloads the stored choices, falls back to a region default where none is stored, and reapplies
 * them. setConsentModes and grantAllConsents save new choices and apply them at once. Until a
 * ready region has been observed or one of those setters runs, the map stays empty, so
 * getConsentString reports false for both categories.
 */
package gg.beltaza.model.tracking

import consent.ConsentManager

import android.content.SharedPreferences

import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType

import region.RegionController

import gg.beltaza.model.user.Region

import tracking.FirebaseAnalyticsProvider

class GoogleConsentStorageImpl(
    private val preferences: SharedPreferences,
    private val regionController: RegionController,
) : ConsentManager {

    private val analytics = FirebaseAnalyticsProvider.getAnalytics()
    /**
     * Keyed by category and filled only by the region observer, setConsentModes or
     * grantAllConsents.
     */
    private var consentStates = mutableMapOf<GoogleConsentMode, Boolean>()

    init {
        regionController.regionUpdates().observeForever { region ->
            if (regionController.isReady()) {
                val consentList = mutableMapOf<ConsentType, ConsentStatus>()

                GoogleConsentMode.values().forEach {
                    // Default consent, used until the user has chosen, depends on the region
                    val state = when (region) {
                        Region.Europe -> false
                        Region.Usa -> true
                    }
                    // A stored choice under the enum name wins over the region default. For
                    // example, in Europe with nothing stored both categories are denied and
                    // collection is disabled.
                    val granted = preferences.getBoolean(it.name, state)
                    consentStates[it] = granted

                    val consentStatus = when (granted) {
                        true -> ConsentStatus.GRANTED
                        false -> ConsentStatus.DENIED
                    }

                    when (it) {
                        GoogleConsentMode.Analytics -> {
                            consentList[ConsentType.ANALYTICS_STORAGE] = consentStatus
                        }
                        GoogleConsentMode.Marketing -> {
                            consentList[ConsentType.AD_STORAGE] = consentStatus
                        }
                    }
                }

                // Collection stays on if any single category is granted.
                val analyticsEnabled = consentStates.values.contains(true)

                analytics.setConsent(consentList)
                analytics.setAnalyticsCollectionEnabled(analyticsEnabled)
            }
        }
    }

    override fun getConsentModes(): Map<GoogleConsentMode, Boolean>
        = consentStates

    override fun setConsentModes(states: LinkedHashMap<GoogleConsentMode, Boolean>) {
        // The passed map replaces the current one wholesale, so a category missing from it gets no
        // preference write and no Firebase consent entry.
        consentStates = states.toMutableMap()
        val consentList = mutableMapOf<ConsentType, ConsentStatus>()

        consentStates.forEach {
            // Writes under the enum name, the same key the region observer reads.
            preferences.edit().putBoolean(it.key.name, it.value).apply()

            val consentStatus = when (it.value) {
                true -> ConsentStatus.GRANTED
                false -> ConsentStatus.DENIED
            }

            when (it.key) {
                GoogleConsentMode.Analytics -> {
                    consentList[ConsentType.ANALYTICS_STORAGE] = consentStatus
                }
                GoogleConsentMode.Marketing -> {
                    consentList[ConsentType.AD_STORAGE] = consentStatus
                }
            }
        }

        // For example, Analytics true and Marketing false gives ANALYTICS_STORAGE granted,
        // AD_STORAGE denied, and collection enabled.
        val analyticsEnabled = consentStates.values.contains(true)

        analytics.setConsent(consentList)
        analytics.setAnalyticsCollectionEnabled(analyticsEnabled)
    }

    override fun markTrackingMessagePresented() {
        preferences.edit().putBoolean(KEY_TRACKING_MESSAGE_PRESENTED, true).apply()
    }

    override fun grantAllConsents() {
        GoogleConsentMode.values().forEach {
            consentStates[it] = true
            preferences.edit().putBoolean(it.name, true).apply()
        }

        val consentList: Map<ConsentType, ConsentStatus> = mapOf(
            ConsentType.AD_STORAGE to ConsentStatus.GRANTED,
            ConsentType.ANALYTICS_STORAGE to ConsentStatus.GRANTED
        )

        analytics.setConsent(consentList)
        analytics.setAnalyticsCollectionEnabled(true)
    }

    override fun getConsentString(): String
        {
            val analytics = consentStates.getOrElse(GoogleConsentMode.Analytics) { false }
            val marketing = consentStates.getOrElse(GoogleConsentMode.Marketing) { false }
            // Builds the JSON by hand, for example
            // {"google":{"analytics":true,"marketing":false}}. The local analytics value shadows
            // the analytics field here.
            return """{"google":{"analytics":$analytics,"marketing":$marketing}}"""
        }

    override fun isConsentGranted(): Boolean
        = preferences.getBoolean(KEY_TRACKING_MESSAGE_PRESENTED, false)

    companion object {
        // Preference key shared by markTrackingMessagePresented and isConsentGranted.
        private const val KEY_TRACKING_MESSAGE_PRESENTED = "trackingMessageWasPresentedNew"
    }
}
