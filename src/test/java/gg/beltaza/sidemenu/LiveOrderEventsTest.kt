/*
 * Tests live order notifications end to end. Once the user signs in, their socket joins their
 * order channel on the shop server, and events on that channel appear as bars over the activity.
 * Tapping a bar opens the order in the My orders tab, and logging out from the side menu makes the
 * socket leave. Socket traffic runs on other threads, so waitFor alternates idling the main looper
 * and sleeping until a condition holds. joined reads the server's socket sessions by reflection to
 * see which channels are joined.
 */
package gg.beltaza.sidemenu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.sidesheet.SideSheetDialog
import cookie.CookieBar
import gg.beltaza.R
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.start.AppRun
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ShopServer
import stubs.server.SocketIo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveOrderEventsTest {
    /** Runs the main looper until [done] holds (at most 20 s). */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The deadline is checked before each round, so a condition that never holds fails with
        // the named step after about 20 s instead of hanging.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // idleFor moves the looper's clock ahead 100 ms so delayed posts run, and the sleep
            // gives socket threads real time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** Whether a socket of the stand-in server has joined [channel] (read from its sessions). */
    private fun joined(server: ShopServer, channel: String): Boolean {
        // sessions and rooms are read through reflection by their declared names, so renaming
        // either field makes getDeclaredField throw NoSuchFieldException.
        val sessions = SocketIo::class.java.getDeclaredField("sessions").apply { isAccessible = true }
            .get(server.socketIo) as Map<*, *>
        return sessions.values.any { session ->
            val rooms = session!!.javaClass.getDeclaredField("rooms").apply { isAccessible = true }.get(session)
            channel in (rooms as Set<*>)
        }
    }

    private fun bars(activity: BottomNavigationActivity): List<CookieBar> {
        val decor = activity.window.decorView as ViewGroup
        // Bars sit directly in the window's decor view. Bars already marked dismissed are left
        // out, so a bar on its way out is not counted.
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<CookieBar>()
            .filter { !it.dismissed }
    }

    private fun text(bar: View, id: Int) = bar.findViewById<TextView>(id).text.toString()

    @Test
    fun orderEventShowsBarAndTapOpensTheOrder() {
        val server = AppRun.startServer()
        try {
            val account = server.newAccount("player@example.com", "secret123")
            // Takes the product with the lowest id from 1 up that the server has; firstNotNullOf
            // throws if none of 1..1000 exists.
            val product = (1..1000).firstNotNullOf { server.product(it) }
            val order = ShopServer.Order(server.newId(), account.id, product, 2, 1, 1, emptyList(), 10.0, null, ShopServer.now())
            // Status 2 matches the oldStatus the first event below reports.
            order.status = 2
            // The order goes straight into the server's orders so that advanceOrder can find it.
            server.orders[order.id] = order

            val activity = AppRun.launch()
            // Signing in through the repository skips the sign-in screen, and runBlocking waits
            // until it completes.
            runBlocking { activity.viewModel.userRepository.signInWithEmail(account.email, "secret123") }

            // Signed in: the app connects and joins the user's order channel.
            waitFor("the order channel to be joined") { joined(server, server.channel(account.id)) }

            // An order_status_changed event shows the bar with the new status.
            server.socketIo.emit(server.channel(account.id), "order_status_changed", buildJsonObject {
                put("orderId", order.id); put("oldStatus", 2); put("newStatus", 11)
            })
            waitFor("the status bar") { bars(activity).any { text(it, R.id.tv_title) == "Order status: Searching for a PRO" } }
            // single also checks that exactly one bar is showing.
            assertEquals(order.id, text(bars(activity).single(), R.id.tv_message))

            // The server's status change sends order_status_changed and then new_message: each bar
            // replaces the one before.
            server.advanceOrder(order.id)
            waitFor("the message bar") { bars(activity).any { text(it, R.id.tv_title) == "New message" } }
            // single checks that the message bar replaced the status bar instead of stacking on
            // it.
            val bar = bars(activity).single()
            assertTrue(bar.isShown)
            assertEquals("Looking for a PRO for your order", text(bar, R.id.tv_message))

            // Tapping the bar dismisses it and opens the my orders tab on this order.
            bar.findViewById<View>(R.id.cookie_content).performClick()
            // The bar is detached asynchronously, so the test waits for it to leave before
            // checking navigation.
            waitFor("the bar to go") { bar.parent == null }
            AppRun.settle(activity)
            val orderPage = shadowOf(activity.findViewById<WebView>(R.id.my_orders_webview)).lastLoadedUrl
            // The order page URL is the server's base URL, then /client/orders/ and the order id.
            assertEquals("${server.baseUrl}/client/orders/${order.id}", orderPage)
            assertEquals(R.id.navigation_my_orders, activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
            assertEquals(R.id.navigation_my_orders, activity.findNavController().currentDestination!!.id)

            // Signed in, the side menu's login row logs out, and the socket leaves.
            shadowOf(activity).clickMenuItem(R.id.action_side_menu)
            AppRun.settle(activity)
            val menu = ShadowDialog.getLatestDialog() as SideSheetDialog
            val login = menu.findViewById<TextView>(R.id.side_menu_login)!!
            assertEquals("Log out", login.text.toString())
            login.performClick()
            // The app's signed-out state and the server's view of the socket change on different
            // threads, so each is awaited separately.
            waitFor("the logout") { activity.viewModel.getCurrentUser() == null }
            waitFor("the socket to leave") { !joined(server, server.channel(account.id)) }
            assertNull(activity.viewModel.userRepository.currentUser())
        } finally {
            server.stop()
        }
    }
}
