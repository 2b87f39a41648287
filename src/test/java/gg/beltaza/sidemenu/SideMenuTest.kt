/*
 * Checks the side menu opened from the toolbar: its rows in order, where each row leads, and that
 * a region change lasts. openSideMenu clicks the menu action and returns the side sheet
 * Robolectric last showed. tap opens a fresh sheet for each row, taps the row and asserts the
 * sheet closed, so every step starts with the menu shut. The shop server runs throughout, so the
 * page rows' URLs can be fetched and checked.
 */
package gg.beltaza.sidemenu

import android.view.View
import android.widget.TextView
import com.google.android.material.sidesheet.SideSheetDialog
import gg.beltaza.R
import gg.beltaza.model.user.Region
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.change_region.ChangeRegionDialogFragment
import gg.beltaza.presentation.webview.ScWebviewParams
import gg.beltaza.start.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SideMenuTest {
    private fun openSideMenu(activity: BottomNavigationActivity): SideSheetDialog {
        shadowOf(activity).clickMenuItem(R.id.action_side_menu)
        AppRun.settle(activity)
        // getLatestDialog gives the most recently shown dialog, so this relies on the side sheet
        // being the last one.
        val dialog = ShadowDialog.getLatestDialog() as SideSheetDialog
        assertTrue(dialog.isShowing)
        return dialog
    }

    private fun tap(activity: BottomNavigationActivity, row: Int): SideSheetDialog {
        val dialog = openSideMenu(activity)
        // Every row click must close the sheet, so tap fails on a row that leaves it open.
        dialog.findViewById<View>(row)!!.performClick()
        AppRun.settle(activity)
        assertFalse(dialog.isShowing)
        return dialog
    }

    @Test
    fun sideMenuRowsLeadToTheirScreens() {
        val server = AppRun.startServer()
        try {
            val activity = AppRun.launch()
            val nav = activity.findNavController()

            val menu = openSideMenu(activity)
            assertEquals(
                listOf("Log in", "Settings", "Change region", "Cashback", "Contact us", "About us", "Privacy policy"),
                AppRun.texts(menu.window!!.decorView)
            )
            // Dismissed so the loop's first tap opens a new sheet.
            menu.dismiss()

            // The four page rows open the general web view on the page of the shop's site.
            for ((row, path, title) in listOf(
                Triple(R.id.side_menu_contact_us, "contact-us", "Contact us"),
                Triple(R.id.side_menu_cashback, "cashback", "Cashback"),
                Triple(R.id.side_menu_about_us, "about-us", "About us"),
                Triple(R.id.side_menu_privacy_policy, "privacy-policy", "Privacy policy"),
            )) {
                // Each page row opens the general web view with the server's base URL plus its
                // path, and with the row's label as the title.
                tap(activity, row)
                val entry = nav.currentBackStackEntry!!
                assertEquals(R.id.navigation_general_web_view, entry.destination.id)
                @Suppress("DEPRECATION")
                val params = entry.arguments!!.getParcelable<ScWebviewParams>("params")!!
                assertEquals(ScWebviewParams("${server.baseUrl}/$path", title), params)
                val page = URL(params.url).openConnection() as HttpURLConnection
                assertEquals(200, page.responseCode)
                // Fetching the URL checks that the page's heading matches the title, e.g. about-us
                // must contain <h1>About us</h1>.
                assertTrue(page.inputStream.reader().readText().contains("<h1>$title</h1>"))
                // Popping returns to the starting screen, so the next row begins from the same
                // place.
                nav.popBackStack()
            }

            tap(activity, R.id.side_menu_settings)
            assertEquals(R.id.navigation_settings, nav.currentDestination!!.id)
            nav.popBackStack()

            // Nobody is signed in: the login row opens sign-in.
            tap(activity, R.id.side_menu_login)
            assertEquals(R.id.navigation_signin, nav.currentDestination!!.id)
            nav.popBackStack()
            // settle lets the pop from sign-in finish before the region dialog opens.
            AppRun.settle(activity)

            // Change region: the dialog opens on the current region, and Save applies the other one.
            val before = activity.viewModel.regionController.getRegion()
            tap(activity, R.id.side_menu_region)
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ChangeRegionDialogFragment>().single()
            // The region that is not current is chosen, so the test works from either starting
            // region.
            val other = if (before == Region.Europe) Region.Usa else Region.Europe
            (if (other == Region.Europe) dialog.binding.changeRegionEurope else dialog.binding.changeRegionUsa).performClick()
            // Save closes the dialog and applies the picked region, as the next two assertions
            // check.
            dialog.binding.changeRegionSave.performClick()
            AppRun.settle(activity)
            assertTrue(activity.supportFragmentManager.fragments.none { it is ChangeRegionDialogFragment })
            assertEquals(other, activity.viewModel.regionController.getRegion())

            // The choice stands in an activity made again, reopened and rotated.
            val again = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().recreate()
            AppRun.settle(again.get())
            assertEquals(other, again.get().viewModel.regionController.getRegion())
        } finally {
            server.stop()
        }
    }
}
