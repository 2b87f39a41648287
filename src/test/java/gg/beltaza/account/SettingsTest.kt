/*
 * Robolectric tests of tracking consent. One walks the tracking settings screen and checks what is
 * stored and what is applied to the analytics object. The other builds the consent storage
 * directly over a preferences file to check how a region's default and a stored choice combine.
 */
package gg.beltaza.account

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import gg.beltaza.R
import gg.beltaza.model.tracking.GoogleConsentMode
import gg.beltaza.model.tracking.GoogleConsentStorageImpl
import gg.beltaza.model.user.region.RegionControllerImpl
import gg.beltaza.network.SCRetrofitNetwork
import gg.beltaza.presentation.tracking_settings.TrackingSettingsFragment
import gg.beltaza.start.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracking.FirebaseAnalyticsProvider

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The assertions read consent and collection state from this object after the app acts, so it
     * must be the object the app applies consent to.
     */
    private val firebase = FirebaseAnalyticsProvider.getAnalytics()

    @Test
    fun trackingSettingsStoreAndApplyConsent() {
        val server = AppRun.startServer()
        try {
            val activity = AppRun.launch()
            Account.sideMenu(activity, R.id.side_menu_settings)
            val list = activity.findViewById<RecyclerView>(R.id.settings_list_recycler_view)
            // With no signed-in user, only the Tracking row is listed.
            assertEquals(listOf("Tracking"), AppRun.texts(list))

            Account.tapRow(activity, list, "Tracking")
            var screen = Account.screen<TrackingSettingsFragment>(activity)!!.requireView()
            // The switches are set in code, not tapped, so saving must read their checked state.
            screen.findViewById<SwitchMaterial>(R.id.tracking_settings_analytics).isChecked = true
            screen.findViewById<SwitchMaterial>(R.id.tracking_settings_marketing).isChecked = false
            Account.tap(activity, screen, R.id.tracking_settings_save)
            assertEquals(R.id.navigation_settings, activity.findNavController().currentDestination!!.id)
            val stored = activity.getSharedPreferences("gg.beltaza", 0)
            // Each default is the opposite of the expected value, so an assertion passes only when
            // a value was stored: true for analytics here, false for marketing next.
            assertTrue(stored.getBoolean("Analytics", false))
            assertFalse(stored.getBoolean("Marketing", true))
            // The marketing choice maps to AD_STORAGE and the analytics choice to
            // ANALYTICS_STORAGE, as these asserts pair them.
            assertEquals(ConsentStatus.GRANTED, firebase.consent[ConsentType.ANALYTICS_STORAGE])
            assertEquals(ConsentStatus.DENIED, firebase.consent[ConsentType.AD_STORAGE])
            assertTrue(firebase.analyticsCollectionEnabled)

            // The screen shows the stored choice; accept all grants both.
            Account.tapRow(activity, activity.findViewById(R.id.settings_list_recycler_view), "Tracking")
            screen = Account.screen<TrackingSettingsFragment>(activity)!!.requireView()
            assertTrue(screen.findViewById<SwitchMaterial>(R.id.tracking_settings_analytics).isChecked)
            assertFalse(screen.findViewById<SwitchMaterial>(R.id.tracking_settings_marketing).isChecked)
            // Pressing accept all returns to settings, as saving did.
            Account.tap(activity, screen, R.id.tracking_settings_accept_all)
            assertEquals(R.id.navigation_settings, activity.findNavController().currentDestination!!.id)
            assertTrue(stored.getBoolean("Marketing", false))
            assertEquals(ConsentStatus.GRANTED, firebase.consent[ConsentType.AD_STORAGE])
        } finally {
            server.stop()
        }
    }

    @Test
    fun storedChoiceWinsOverTheRegionsDefault() {
        // A separate preferences file gives this test its own region and choices, with no app
        // launched.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("consent", 0)
        val api = SCRetrofitNetwork(preferences)

        // Europe: nothing granted until the user chooses, and collection is off.
        preferences.edit().putInt("RegionKey", 2).commit()
        // Building the storage applies the consent at once, which is why the analytics object is
        // checked right after construction.
        val europe = GoogleConsentStorageImpl(preferences, RegionControllerImpl(api, preferences))
        assertEquals(mapOf(GoogleConsentMode.Analytics to false, GoogleConsentMode.Marketing to false), europe.getConsentModes())
        assertFalse(firebase.analyticsCollectionEnabled)

        // The USA grants by default, but a stored refusal stays.
        preferences.edit().putInt("RegionKey", 1).putBoolean("Marketing", false).commit()
        val usa = GoogleConsentStorageImpl(preferences, RegionControllerImpl(api, preferences))
        assertEquals(mapOf(GoogleConsentMode.Analytics to true, GoogleConsentMode.Marketing to false), usa.getConsentModes())
        assertEquals(ConsentStatus.GRANTED, firebase.consent[ConsentType.ANALYTICS_STORAGE])
        assertEquals(ConsentStatus.DENIED, firebase.consent[ConsentType.AD_STORAGE])
        assertTrue(firebase.analyticsCollectionEnabled)
    }
}
