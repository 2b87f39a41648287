/*
 * Robolectric tests of the My orders tab, whose WebView shows the server's order pages. OrderPage
 * is given the web view and a URL: start() plays the page, while tap() and post() send the page's
 * messages to the app. Each test checks the screen or side effect that a message leads to. act()
 * wraps one action in Orders.act, which gives the back-stack entry that opened and returns to the
 * tab. That lets one test run through every action on the same activity. The tab also covers a
 * signed-in user with no orders and a guest who must set a password first.
 */
package gg.beltaza.orders

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.webkit.WebView
import gg.beltaza.R
import gg.beltaza.account.Account
import gg.beltaza.model.tips.LeaveTipsWebviewPayload
import gg.beltaza.model.unpaid_order.PayUnpaidOrderMessage
import gg.beltaza.orders.Orders.arg
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.productdetails.ProductDetailsArgs
import gg.beltaza.presentation.productlist.ProductListArgs
import gg.beltaza.presentation.webview.ScWebviewParams
import gg.beltaza.start.AppRun
import io.intercom.android.sdk.Intercom
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MyOrdersTest {
    /**
     * The tab's single web view; tests read its shadow for the last loaded URL, headers and
     * evaluated JavaScript.
     */
    private fun webView(activity: BottomNavigationActivity) = activity.findViewById<WebView>(R.id.my_orders_webview)

    /**
     * From the tab, plays the page at [url] in its web view and does [action] there; gives the
     * screen that opens, then comes back to the tab.
     */
    private fun act(activity: BottomNavigationActivity, url: String, action: OrderPage.() -> Unit) =
        Orders.act(activity, R.id.navigation_my_orders) { OrderPage(webView(activity), url).apply { start(); action() } }

    @Test
    fun orderPageActionsOpenTheirScreens() {
        val server = AppRun.startServer()
        try {
            // The account is signed in below with Orders.PASSWORD.
            val account = server.newAccount("player@example.com", Orders.PASSWORD).also { it.paidOrders = 1 }
            val order = Orders.order(server, account, 2)
            val unpaid = Orders.order(server, account)
            val activity = AppRun.launch()
            val nav = activity.findNavController()
            Orders.signIn(activity, account)

            // A live order event's tap opens the tab on that order's page, once.
            activity.openOrderTab(order.id)
            AppRun.settle(activity)
            assertEquals(R.id.navigation_my_orders, nav.currentDestination!!.id)
            assertEquals("My orders", activity.toolbarTitle!!.text.toString())
            // The pending order id is cleared once used, so coming back to the tab later loads the
            // list instead of this order.
            assertNull(activity.pendingOrderId)
            val page = OrderPage(webView(activity), "${server.baseUrl}/client/orders/${order.id}")
            assertEquals(page.url, shadowOf(webView(activity)).lastLoadedUrl)
            // The page is loaded with this one extra header.
            assertEquals(mapOf("platform" to "android"), shadowOf(webView(activity)).lastAdditionalHttpHeaders)
            // The web view stays hidden until the page has started.
            assertFalse(webView(activity).isShown)
            page.start()
            assertTrue(webView(activity).isShown)
            // The injected script sets window.user, beginning with the signed-in e-mail.
            assertTrue(shadowOf(webView(activity)).lastEvaluatedJavascript.contains("window.user={\"email\":\"player@example.com\""))

            page.tap("Copy order number")
            val clipboard = activity.getSystemService(ClipboardManager::class.java)
            // Copying puts the plain order id into the clipboard's first item.
            assertEquals(order.id, clipboard.primaryClip!!.getItemAt(0).text.toString())
            val composer = Intercom.client().composerShown
            page.tap("Support chat")
            // Each support-chat tap raises the composer counter by exactly one.
            assertEquals(composer + 1, Intercom.client().composerShown)
            page.post("openUrl", "https://example.com/guide")
            // openUrl hands the link to an outside app through an ACTION_VIEW intent.
            assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
            // With no app for the link, posted from the page's thread as a web view does, the tab stays.
            shadowOf(activity.application).checkActivities(true)
            thread { page.post("openUrl", "https://example.com/guide") }.join()
            AppRun.settle(activity)
            assertEquals(R.id.navigation_my_orders, nav.currentDestination!!.id)
            shadowOf(activity.application).checkActivities(false)

            // Each action leaves the tab; coming back, the tab shows the orders list (the pending order was used once).
            val list = "${server.baseUrl}/client/orders/"
            // The €2.00 tip arrives as amount 2.0 together with this order's id.
            val tip = act(activity, page.url) { tap("Tip €2.00") }
            assertEquals(R.id.navigation_payment_details, tip.destination.id)
            assertEquals(LeaveTipsWebviewPayload(2.0, order.id), tip.arg<LeaveTipsWebviewPayload>("tips"))
            // Back on the tab, the list URL was loaded, not the order page again.
            assertEquals(list, shadowOf(webView(activity)).lastLoadedUrl)

            val cashback = act(activity, list) { post("screen", "cashback") }
            assertEquals(R.id.navigation_general_web_view, cashback.destination.id)
            // The "cashback" screen message opens the server's cashback page with the title
            // "Cashback".
            assertEquals(ScWebviewParams("${server.baseUrl}/cashback", "Cashback"), cashback.arg<ScWebviewParams>("params"))

            val link = act(activity, list) { post("openUrlInWebView", "${server.baseUrl}/about-us") }
            assertEquals(R.id.navigation_general_web_view, link.destination.id)
            // A link posted for the in-app web view opens with an empty title.
            assertEquals(ScWebviewParams("${server.baseUrl}/about-us", ""), link.arg<ScWebviewParams>("params"))

            val product = act(activity, page.url) { tap("Product") }
            assertEquals(R.id.navigation_product_details, product.destination.id)
            assertEquals(order.product["id"]!!.jsonPrimitive.int, product.arg<ProductDetailsArgs>("args")!!.productId)

            // single() requires exactly one button label that starts with "More from "; it throws
            // on none or several.
            val game = act(activity, page.url) { tap(buttons.keys.single { it.startsWith("More from ") }) }
            assertEquals(R.id.navigation_product_list, game.destination.id)
            assertEquals(order.product["game"]!!.jsonPrimitive.int, game.arg<ProductListArgs>("args")!!.game.id)

            val pay = act(activity, "${server.baseUrl}/client/orders/${unpaid.id}") { tap("Pay") }
            assertEquals(R.id.navigation_payment_details, pay.destination.id)
            assertEquals(unpaid.id, pay.arg<PayUnpaidOrderMessage>("unpaidOrder")!!.orderId)
            // The delta of 0.0 makes this an exact comparison of the total price.
            assertEquals(10.0, pay.arg<PayUnpaidOrderMessage>("unpaidOrder")!!.options.totalPrice, 0.0)
        } finally {
            server.stop()
        }
    }

    @Test
    fun withoutOrdersTheEmptyStateLeadsToTheOrdersPage() {
        val server = AppRun.startServer()
        try {
            val account = server.newAccount("new@example.com", Orders.PASSWORD)
            val activity = AppRun.launch()
            Orders.signIn(activity, account)
            Orders.tab(activity, R.id.navigation_my_orders)
            // With no orders, the bottom container shows instead of the web view, and no URL has
            // been loaded yet.
            assertTrue(activity.findViewById<View>(R.id.my_orders_bottom_container).isShown)
            assertFalse(webView(activity).isShown)
            assertNull(shadowOf(webView(activity)).lastLoadedUrl)

            activity.findViewById<View>(R.id.orders_create_order).performClick()
            AppRun.settle(activity)
            assertFalse(activity.findViewById<View>(R.id.my_orders_bottom_container).isShown)
            val list = OrderPage(webView(activity), "${server.baseUrl}/client/orders/")
            // The create-order button hides the empty state and loads the orders list.
            assertEquals(list.url, shadowOf(webView(activity)).lastLoadedUrl)

            // Once the page has gone to another site, its messages are not acted on.
            list.start()
            // Pushing a history entry on another site makes that the page's current address.
            shadowOf(webView(activity)).pushEntryToHistory("https://example.com/")
            val composer = Intercom.client().composerShown
            list.post("screen", "intercomChat")
            // The composer count is unchanged, so the chat message from the other site was
            // ignored.
            assertEquals(composer, Intercom.client().composerShown)
        } finally {
            server.stop()
        }
    }

    @Test
    fun guestSetsItsPasswordOnTheTab() {
        val server = AppRun.startServer()
        try {
            val guest = server.newAccount("guest@example.com", null)
            val activity = AppRun.launch()
            activity.viewModel.userRepository.setGuestPurchaseEmail(guest.email)
            // A guest purchase e-mail together with the password-required flag makes the tab show
            // the password form.
            activity.viewModel.userRepository.setPasswordRequired(true)
            Orders.tab(activity, R.id.navigation_my_orders)
            val form = activity.findViewById<View>(R.id.my_orders_create_password)
            assertTrue(form.isShown)

            Account.type(form, R.id.save_password, "secret1")
            Account.type(form, R.id.save_repeated_password, "secret2")
            assertEquals("Passwords don't match.", Account.tap(activity, form, R.id.save_password_button))
            // After the mismatch nothing reached the server: the guest still has no password hash.
            assertNull(guest.passwordHash)

            Account.type(form, R.id.save_repeated_password, "secret1")
            assertNull(Account.tap(activity, form, R.id.save_password_button))
            assertFalse(form.isShown)
            assertEquals(guest.email, activity.viewModel.getCurrentUser()!!.email)
            // After saving, the guest is signed in and the tab loads the orders list.
            assertEquals("${server.baseUrl}/client/orders/", shadowOf(webView(activity)).lastLoadedUrl)
        } finally {
            server.stop()
        }
    }
}
