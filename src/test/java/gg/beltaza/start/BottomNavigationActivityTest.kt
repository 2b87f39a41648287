/*
 * Checks the main activity after launch, with a fresh local ShopServer for each test. It covers
 * the toolbar and the three bottom tabs with the catalog selected, the forced-update dialog driven
 * by the min_version Remote Config default, and the privacy sheet's two buttons. Robolectric gives
 * each test a fresh app, so the privacy answer given in one test does not carry over to the next.
 */
package gg.beltaza.start

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.R
import gg.beltaza.model.tracking.GoogleConsentMode
import gg.beltaza.presentation.privacy_bottom_sheet.PrivacyBottomSheetFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BottomNavigationActivityTest {
    @Test
    fun startsWithToolbarAndBottomNavigation() {
        val server = AppRun.startServer()
        try {
            val activity = AppRun.launch()

            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            assertTrue(toolbar.isShown)
            // The title view must sit directly inside the toolbar, not just exist somewhere on
            // screen.
            assertSame(toolbar, activity.toolbarTitle!!.parent)

            val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
            assertTrue(navView.isShown)
            // Tab titles are compared in menu order, so reordering the menu fails this.
            assertEquals(
                listOf(R.string.title_catalog, R.string.title_my_orders, R.string.title_notifications)
                    .map { activity.getString(it) },
                navView.menu.children.map { it.title.toString() }.toList()
            )
            assertEquals(R.id.navigation_catalog, navView.selectedItemId)
            assertEquals(R.id.navigation_catalog, activity.findNavController().currentDestination?.id)
        } finally {
            server.stop()
        }
    }

    /**
     * Robolectric's shown-dialog list keeps dialogs that have since closed, and earlier launches
     * in the same test add theirs, so only dialogs still showing count.
     */
    private fun updateButton() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { it.findViewById<View>(R.id.force_update_app_button) }

    @Test
    fun aMinimumVersionAbove46AsksForAnUpdate() {
        val server = AppRun.startServer()
        try {
            AppRun.launch()
            assertNull(updateButton())
            // Remote Config is process-wide, so this default applies to the next launch: 46 still
            // gives no dialog, and 47 below does.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("min_version" to "46"))
            AppRun.launch()
            assertNull(updateButton())

            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("min_version" to "47"))
            val activity = AppRun.launch()
            updateButton()!!.performClick()
            // The button's effect is read as the next intent the activity started: a VIEW of the
            // store page for the app's package.
            val store = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("https://play.google.com/store/apps/details?id=gg.beltaza", store.dataString)
        } finally {
            // Cleared so the minimum version does not reach later tests in the same process.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
            server.stop()
        }
    }

    /**
     * Null when no privacy sheet is attached to the activity's fragment manager.
     */
    private fun privacySheet(activity: BottomNavigationActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<PrivacyBottomSheetFragment>().singleOrNull()

    @Test
    fun privacySheetShowsUntilAnswered() {
        val server = AppRun.startServer()
        try {
            var activity = AppRun.launch()
            assertFalse(activity.consentManager.isConsentGranted())
            // The first button accepts: the sheet closes and every consent mode is granted.
            privacySheet(activity)!!.requireView().findViewById<View>(R.id.first_button).performClick()
            AppRun.settle(activity)
            assertNull(privacySheet(activity))
            assertEquals(GoogleConsentMode.entries.associateWith { true }, activity.consentManager.getConsentModes())

            // A second launch in the same test reads the stored answer and shows no sheet.
            activity = AppRun.launch()
            assertNull(privacySheet(activity))
        } finally {
            server.stop()
        }
    }

    @Test
    fun privacySheetsOtherButtonOpensTrackingSettings() {
        val server = AppRun.startServer()
        try {
            val activity = AppRun.launch()
            // The second button also grants consent, but it leads to the tracking settings screen.
            privacySheet(activity)!!.requireView().findViewById<View>(R.id.second_button).performClick()
            AppRun.settle(activity)
            assertNull(privacySheet(activity))
            assertEquals(R.id.navigation_tracking_settings, activity.findNavController().currentDestination!!.id)
            assertTrue(activity.consentManager.isConsentGranted())
        } finally {
            server.stop()
        }
    }
}
