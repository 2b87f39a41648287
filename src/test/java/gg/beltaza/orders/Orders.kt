/*
 * Shared helpers for the order tests: they seed orders on ShopServer, sign in through the app's
 * user repository, switch tabs and run actions that navigate. Every step that touches the UI is
 * followed by AppRun.settle, so pending navigation and view work finish before the caller asserts.
 * act records the screen an action opened and then pops it. That way one test can try several
 * actions from the same starting screen.
 */
package gg.beltaza.orders

import androidx.navigation.NavBackStackEntry
import com.google.android.material.bottomnavigation.BottomNavigationView
import gg.beltaza.R
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.start.AppRun
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import stubs.server.ShopServer

/** What the order tests set up on the stand-in server and do in the app. */
object Orders {
    const val PASSWORD = "secret123"

    /** An order of the first product for [account], in region Europe, at [status]. */
    fun order(server: ShopServer, account: ShopServer.Account, status: Int = ShopServer.UNPAID): ShopServer.Order {
        // Takes the product of the first id from 1 to 1000 that the server knows; firstNotNullOf
        // throws if none of them exists.
        val product = (1..1000).firstNotNullOf { server.product(it) }
        // The status is set before the order is stored, so the order already has the requested
        // status when it enters server.orders.
        return ShopServer.Order(server.newId(), account.id, product, 2, 1, 1, emptyList(), 10.0, null, ShopServer.now())
            .also { it.status = status; server.orders[it.id] = it }
    }

    fun signIn(activity: BottomNavigationActivity, account: ShopServer.Account) =
        runBlocking { activity.viewModel.userRepository.signInWithEmail(account.email, PASSWORD) }

    fun tab(activity: BottomNavigationActivity, id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        AppRun.settle(activity)
    }

    /** The argument [key] of the screen on show. */
    inline fun <reified T> arg(activity: BottomNavigationActivity, key: String): T? =
        activity.findNavController().currentBackStackEntry!!.arg(key)

    @Suppress("DEPRECATION")
    inline fun <reified T> NavBackStackEntry.arg(key: String): T? = arguments!!.get(key) as T?

    /** Does [action] on the screen [from]; gives the screen it opened, then goes back to [from]. */
    fun act(activity: BottomNavigationActivity, from: Int, action: () -> Unit): NavBackStackEntry {
        action()
        AppRun.settle(activity)
        // The entry is read before popping, because after the pop the current entry is the
        // starting screen again; the returned entry keeps its arguments for arg().
        val screen = activity.findNavController().currentBackStackEntry!!
        activity.findNavController().popBackStack()
        AppRun.settle(activity)
        // Fails if the action opened no screen or more than one, since then a single pop does not
        // land back on from.
        assertEquals(from, activity.findNavController().currentDestination!!.id)
        return screen
    }
}
