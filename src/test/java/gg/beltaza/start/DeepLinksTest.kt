/*
 * Drives the deep-link handling of BottomNavigationActivity and reads the result as the current
 * destination plus the toolbar title, or as the URL handed to the web view. Links arrive as the
 * starting intent, through openLink, or by writing the deeplink preference while the activity
 * runs. The server field is built with each test instance, so each test gets its own server and
 * base URL, from which the support and cashback pages are built.
 */
package gg.beltaza.start

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.bottomnav.DeepLinkDataHolder
import gg.beltaza.R
import gg.beltaza.account.Account
import gg.beltaza.orders.Orders
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.signin.SigninFragment
import gg.beltaza.presentation.webview.ScWebviewParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Links of the shop, as a VIEW intent and as the `deeplink` preference, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class DeepLinksTest {
    private val server = AppRun.startServer()

    @After
    fun stop() {
        // The last link is kept for the process; the next test starts without one.
        DeepLinkDataHolder.deepLinkData.value = null
        server.stop()
    }

    /**
     * Destination id and toolbar title are checked together, so a wrong product on the right
     * screen still fails.
     */
    private fun shown(activity: BottomNavigationActivity) =
        listOf(activity.findNavController().currentDestination!!.id, activity.toolbarTitle!!.text.toString())

    /**
     * The url of the ScWebviewParams passed as the current screen's params argument.
     */
    private fun webPage(activity: BottomNavigationActivity) = Orders.arg<ScWebviewParams>(activity, "params")!!.url

    @Test
    fun viewIntentsOpenTheScreenOfTheirKind() {
        val start = Intent(Intent.ACTION_VIEW, Uri.parse("beltaza://game?id=2"))
        // The link is part of the intent the activity is created with, so it is handled during
        // startup rather than as a new intent.
        val activity = Robolectric.buildActivity(BottomNavigationActivity::class.java, start).setup().get()
        AppRun.settle(activity)
        assertEquals(listOf(R.id.navigation_product_list, "Iron Legion Services"), shown(activity))
        // The host is matched without regard to case: Product here, product below.
        AppRun.openLink(activity, "beltaza://Product?id=102")
        assertEquals(listOf(R.id.navigation_product_details, "Obsidian Spire Raid: Heroic"), shown(activity))
        AppRun.openLink(activity, "beltaza://game?id=1")
        assertEquals(listOf(R.id.navigation_product_list, "Starfall Raiders Services"), shown(activity))
        AppRun.openLink(activity, "beltaza://product?id=104")
        assertEquals(listOf(R.id.navigation_product_details, "Crimson Vault Raid: Normal"), shown(activity))

        // Links of no known kind change nothing.
        AppRun.openLink(activity, "beltaza://coupon?id=1")
        AppRun.openLink(activity, "https://example.com/")
        assertEquals(listOf(R.id.navigation_product_details, "Crimson Vault Raid: Normal"), shown(activity))

        AppRun.openLink(activity, "beltaza://notifications")
        assertEquals(R.id.navigation_notifications, shown(activity)[0])
        AppRun.openLink(activity, "beltaza://order?id=o42")
        assertEquals(R.id.navigation_my_orders, shown(activity)[0])
        // The order link switches to the orders tab and leaves o42 in pendingOrderId.
        assertEquals("o42", activity.pendingOrderId)
        AppRun.openLink(activity, "beltaza://account")
        assertEquals(R.id.navigation_settings, shown(activity)[0])
        AppRun.openLink(activity, "beltaza://support")
        // Web pages are built on the running server's URL, so this also checks that baseUrl
        // reached the app.
        assertEquals("${server.baseUrl}/contact-us", webPage(activity))
    }

    @Test
    fun preferenceLinksOpenTheirScreen() {
        val activity = AppRun.launch()
        // Writing the deeplink preference is itself the trigger: commit stores it synchronously,
        // and settle lets the app react before the screen is read.
        val link = { text: String ->
            activity.getSharedPreferences("gg.beltaza", 0).edit().putString("deeplink", text).commit()
            AppRun.settle(activity)
        }
        link("beltaza://product?id=102")
        assertEquals(listOf(R.id.navigation_product_details, "Obsidian Spire Raid: Heroic"), shown(activity))
        link("beltaza://aboutcashback")
        assertEquals("${server.baseUrl}/cashback", webPage(activity))
        link("beltaza://register")
        val sheet = Account.screen<SigninFragment>(activity)!!.requireView()
        assertEquals("Join Beltaza", sheet.findViewById<TextView>(R.id.sign_in_title).text)
    }
}
