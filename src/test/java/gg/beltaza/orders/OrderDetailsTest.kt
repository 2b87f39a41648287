/*
 * Drives a signed-in user from an order notification to the order's web page, then checks what
 * each of the page's messages does in the app. The test seeds an account and an order on the
 * server and advances the order so a notification exists. It then signs in, opens the
 * notifications tab and taps the only item. OrderPage plays the page and posts its button
 * messages. Orders.act runs each message that navigates and pops back, so the next one starts from
 * the order screen again. The server is stopped in finally, so a failed assertion does not leave
 * it running.
 */
package gg.beltaza.orders

import android.Manifest
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import gg.beltaza.R
import gg.beltaza.account.Account
import gg.beltaza.model.tips.LeaveTipsWebviewPayload
import gg.beltaza.orders.Orders.arg
import gg.beltaza.presentation.productdetails.ProductDetailsArgs
import gg.beltaza.presentation.productlist.ProductListArgs
import gg.beltaza.presentation.webview.ScWebviewParams
import gg.beltaza.start.AppRun
import io.intercom.android.sdk.Intercom
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {
    @Test
    fun notificationOpensTheOrderPageAndItsActions() {
        val server = AppRun.startServer()
        try {
            val account = server.newAccount("player@example.com", Orders.PASSWORD)
            // The order is created at status 2 and then advanced, after which the notification
            // list is expected to hold exactly one item.
            val order = Orders.order(server, account, 2)
            server.advanceOrder(order.id)
            val activity = AppRun.launch()
            shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val nav = activity.findNavController()
            Orders.signIn(activity, account)

            Orders.tab(activity, R.id.navigation_notifications)
            val list = activity.findViewById<RecyclerView>(R.id.notifications_recycler_view)
            // The list is filled after the tab opens, so the test waits for the single row before
            // clicking it; clicking earlier would find no child.
            Account.waitFor(activity) { list.childCount == 1 }
            list.getChildAt(0).performClick()
            AppRun.settle(activity)

            assertEquals(R.id.navigation_order_details, nav.currentDestination!!.id)
            assertEquals("Order ${order.id}", activity.toolbarTitle!!.text.toString())
            val webView = activity.findViewById<WebView>(R.id.order_details_webview)
            val page = OrderPage(webView, "${server.baseUrl}/client/orders/${order.id}")
            // OrderPage reads its buttons from this URL, so checking it against the loaded URL
            // ties every tapped button to the page the app really opened.
            assertEquals(page.url, shadowOf(webView).lastLoadedUrl)
            assertEquals(mapOf("platform" to "android"), shadowOf(webView).lastAdditionalHttpHeaders)
            page.start()
            // Starting the page injects the signed-in user as window.user; only the prefix up to
            // the email is checked, so later fields may vary.
            assertTrue(shadowOf(webView).lastEvaluatedJavascript.startsWith("window.user={\"email\":\"player@example.com\""))
            // The web view is hidden after start and shown only once finish is reported, by which
            // time the progress indicator is hidden.
            assertFalse(webView.isShown)
            page.finish()
            assertTrue(webView.isShown)
            assertFalse(activity.findViewById<View>(R.id.order_details_progress_indicator).isShown)

            // The composer counter is read before the tap, so the check holds whatever value
            // earlier calls left in it.
            val composer = Intercom.client().composerShown
            page.tap("Support chat")
            assertEquals(composer + 1, Intercom.client().composerShown)
            // Cashback leaves the user on the order screen; settle first runs any pending
            // navigation, so a wrong move would show in the destination check.
            page.tap("Cashback")
            AppRun.settle(activity)
            assertEquals(R.id.navigation_order_details, nav.currentDestination!!.id)

            val tip = Orders.act(activity, R.id.navigation_order_details) { page.tap("Tip €5.00") }
            assertEquals(R.id.navigation_payment_details, tip.destination.id)
            assertEquals(LeaveTipsWebviewPayload(5.0, order.id), tip.arg<LeaveTipsWebviewPayload>("tips"))

            // The order page stays loaded while the screen is on the back stack.
            assertTrue(webView === activity.findViewById<WebView>(R.id.order_details_webview))
            // single throws unless exactly one button label starts with "More from ", so the page
            // must carry exactly one such link.
            val game = Orders.act(activity, R.id.navigation_order_details) { page.tap(page.buttons.keys.single { it.startsWith("More from ") }) }
            assertEquals(R.id.navigation_product_list, game.destination.id)
            // The game id passed to the product list must equal the game id in the order's product
            // JSON.
            assertEquals(order.product["game"]!!.jsonPrimitive.int, game.arg<ProductListArgs>("args")!!.game.id)

            val details = Orders.act(activity, R.id.navigation_order_details) { page.tap("Product") }
            assertEquals(R.id.navigation_product_details, details.destination.id)
            assertEquals(order.product["id"]!!.jsonPrimitive.int, details.arg<ProductDetailsArgs>("args")!!.productId)

            val link = Orders.act(activity, R.id.navigation_order_details) { page.post("openUrlInWebView", "${server.baseUrl}/contact-us") }
            assertEquals(R.id.navigation_general_web_view, link.destination.id)
            // A link posted from the order page opens in the general web view with an empty title.
            assertEquals(ScWebviewParams("${server.baseUrl}/contact-us", ""), link.arg<ScWebviewParams>("params"))
        } finally {
            server.stop()
        }
    }
}
