/*
 * Checks the general web view opened from the side menu: what it loads, what script it injects for
 * a signed-out user, and that page messages act only while the page is on the shop's own site. A
 * foreign page is played by starting a second OrderPage with another URL on the same web view.
 * After that, messages posted through the first page object must be ignored. The server is stopped
 * in finally.
 */
package gg.beltaza.orders

import android.content.ClipboardManager
import android.view.View
import android.webkit.WebView
import gg.beltaza.R
import gg.beltaza.account.Account
import gg.beltaza.presentation.webview.ScWebviewParams
import gg.beltaza.start.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    @Test
    fun sideMenuPageShowsAndTakesMessagesFromItsSiteOnly() {
        val server = AppRun.startServer()
        try {
            val activity = AppRun.launch()
            val nav = activity.findNavController()
            assertEquals("Cashback", Account.sideMenu(activity, R.id.side_menu_cashback))
            assertEquals(R.id.navigation_general_web_view, nav.currentDestination!!.id)
            assertEquals("Cashback", activity.toolbarTitle!!.text.toString())
            val webView = activity.findViewById<WebView>(R.id.sc_webview)
            // The page object uses the server URL, so its start and its posts act for the shop's
            // own site.
            val page = OrderPage(webView, "${server.baseUrl}/cashback")
            assertEquals(page.url, shadowOf(webView).lastLoadedUrl)
            assertEquals(mapOf("platform" to "android"), shadowOf(webView).lastAdditionalHttpHeaders)

            // Nobody is signed in: the page learns an empty user and the region.
            page.start()
            val script = shadowOf(webView).lastEvaluatedJavascript
            // The script is passed as the assertion message, so a failure shows what was injected.
            assertTrue(script, script.startsWith("window.user={};window.regionId=${activity.viewModel.regionController.getRegion().id};"))
            assertFalse(webView.isShown)
            page.finish()
            assertTrue(webView.isShown)
            assertFalse(activity.findViewById<View>(R.id.sc_webview_progress_indicator).isShown)
            // copyText puts its payload on the system clipboard as the first clip item.
            page.post("copyText", "CASHBACK10")
            val clipboard = activity.getSystemService(ClipboardManager::class.java)
            assertEquals("CASHBACK10", clipboard.primaryClip!!.getItemAt(0).text.toString())

            // A link to another site: the page there gets no script, and its messages are dropped.
            webView.evaluateJavascript("0", null)
            // "0" was evaluated just before as a marker: if starting the foreign page injected any
            // script, lastEvaluatedJavascript would no longer be "0".
            OrderPage(webView, "https://example.com/").start()
            assertEquals("0", shadowOf(webView).lastEvaluatedJavascript)
            // post sends no URL, so whether this message is dropped depends on the page last
            // started, which is now the foreign one.
            page.post("openUrlInWebView", "${server.baseUrl}/about-us")
            AppRun.settle(activity)
            // The screen is unchanged: it is still the cashback web view with its own URL and
            // title.
            assertEquals(ScWebviewParams("${server.baseUrl}/cashback", "Cashback"), Orders.arg<ScWebviewParams>(activity, "params"))

            // Back on the shop's site, a message opens its link in another web view.
            page.start()
            // The start just above reports the shop URL again, so the same message now navigates.
            page.post("openUrlInWebView", "${server.baseUrl}/about-us")
            AppRun.settle(activity)
            assertEquals(R.id.navigation_general_web_view, nav.currentDestination!!.id)
            // The new web view gets the posted URL and an empty title.
            assertEquals(ScWebviewParams("${server.baseUrl}/about-us", ""), Orders.arg<ScWebviewParams>(activity, "params"))
        } finally {
            server.stop()
        }
    }
}
