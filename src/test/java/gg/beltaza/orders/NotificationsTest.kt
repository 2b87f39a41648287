/*
 * Robolectric tests of the notifications tab: the guest's password panel, the permission prompt
 * with its fallback to system settings, the empty state, and the paged list of order
 * notifications. Notifications come from the local server's notes, which advanceOrder adds to.
 * answerPermission plays the system dialog's answer by granting through the shadow and then
 * calling onRequestPermissionsResult. Two tests call the paging source and the diff callback
 * directly, without the UI.
 */
package gg.beltaza.orders

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import app.notifications.NotificationItem
import app.ui.gamelist.NotificationDiffCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import gg.beltaza.R
import gg.beltaza.account.Account
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.notifications.NotificationType
import gg.beltaza.presentation.notifications.NotificationsFragment
import gg.beltaza.presentation.notifications.NotificationsListPagingSource
import gg.beltaza.start.AppRun
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * isShown is true only while the view and all of its ancestors are visible and attached.
     */
    private fun shown(activity: BottomNavigationActivity, id: Int) = activity.findViewById<View>(id).isShown

    /** Answers the notification permission request the screen made. */
    private fun answerPermission(activity: BottomNavigationActivity, granted: Boolean) {
        // This is the last permission request the activity made; the test fails if none was made.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Granting before the result is delivered means any permission check the screen makes on
        // the callback already sees it.
        if (granted) shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        AppRun.settle(activity)
    }

    @Test
    fun guestSetsPasswordTurnsOnNotificationsAndOpensAnOrder() {
        val server = AppRun.startServer()
        try {
            // A guest bought and has not set a password yet; the order has moved on twice.
            val guest = server.newAccount("guest@example.com", null)
            val order = Orders.order(server, guest)
            server.advanceOrder(order.id)
            // Two advances put two notes on the server, so the list below has exactly two rows.
            server.advanceOrder(order.id)
            val activity = AppRun.launch()
            activity.viewModel.userRepository.setGuestPurchaseEmail(guest.email)
            activity.viewModel.userRepository.setPasswordRequired(true)

            Orders.tab(activity, R.id.navigation_notifications)
            assertEquals("Notifications", activity.toolbarTitle!!.text.toString())
            val panel = activity.findViewById<View>(R.id.notifications_create_password)
            assertTrue(panel.isShown)
            Account.type(panel, R.id.save_password, "secret1")
            Account.type(panel, R.id.save_repeated_password, "secret1")
            Account.tap(activity, panel, R.id.save_password_button)
            assertFalse(panel.isShown)
            // Saving the password reaches the server and signs the guest in.
            assertNotNull(guest.passwordHash)
            assertEquals(guest.email, activity.viewModel.getCurrentUser()!!.email)

            // No permission yet: the turn-on state asks for it.
            assertTrue(shown(activity, R.id.notifications_turn_on_state_container))
            activity.findViewById<View>(R.id.notifications_turn_on_notify).performClick()
            answerPermission(activity, granted = true)

            val list = activity.findViewById<RecyclerView>(R.id.notifications_recycler_view)
            // The list loads asynchronously, so this waits until it is shown with both rows.
            Account.waitFor(activity) { list.isShown && list.childCount == 2 }
            // Rows come newest first, as the last test checks against the server's notes, so the
            // later note is on top.
            assertEquals(
                listOf(
                    "Matching with a PRO for order ${order.id}",
                    "Order ${order.id} is being processed",
                ),
                (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.notification_item_title).text.toString() }
            )
            assertEquals(
                "Looking for a PRO for your order",
                list.getChildAt(0).findViewById<TextView>(R.id.notification_item_message_text).text.toString()
            )

            list.getChildAt(0).performClick()
            AppRun.settle(activity)
            val nav = activity.findNavController()
            assertEquals(R.id.navigation_order_details, nav.currentDestination!!.id)
            // The tapped row's order id is passed as the "orderId" string argument.
            assertEquals(order.id, nav.currentBackStackEntry!!.arguments!!.getString("orderId"))

            // Back on the tab, the new view lists them again, and the old view's list stopped with that view.
            nav.popBackStack()
            AppRun.settle(activity)
            Account.waitFor(activity) { activity.findViewById<RecyclerView>(R.id.notifications_recycler_view).childCount == 2 }
            val screen = Account.screen<NotificationsFragment>(activity)!!
            // No jobs remain in the fragment's own scope: the list collection ended with the
            // destroyed view instead of piling up.
            assertEquals(0, screen.lifecycleScope.coroutineContext.job.children.count())
        } finally {
            server.stop()
        }
    }

    @Test
    fun deniedPermissionLeadsToSettingsAndNoNotificationsShowTheEmptyState() {
        val server = AppRun.startServer()
        try {
            val account = server.newAccount("new@example.com", Orders.PASSWORD)
            val activity = AppRun.launch()
            Orders.signIn(activity, account)
            Orders.tab(activity, R.id.navigation_notifications)
            // A signed-in user with a password never sees the password panel.
            assertFalse(shown(activity, R.id.notifications_create_password))
            activity.findViewById<View>(R.id.notifications_turn_on_notify).performClick()
            answerPermission(activity, granted = false)
            // After a denial, the turn-on state stays on screen.
            assertTrue(shown(activity, R.id.notifications_turn_on_state_container))

            // Asked once already: the button now opens the app's notification settings.
            activity.findViewById<View>(R.id.notifications_turn_on_notify).performClick()
            val settings = shadowOf(activity).nextStartedActivity
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
            // The settings intent names this app's package, so it opens this app's own
            // notification page.
            assertEquals(activity.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

            // Turned on there; back on the tab, the user has no notifications yet.
            shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            Orders.tab(activity, R.id.navigation_catalog)
            // Leaving the tab and coming back makes the screen see the granted permission.
            Orders.tab(activity, R.id.navigation_notifications)
            assertTrue(shown(activity, R.id.notifications_empty_state_container))
            assertFalse(shown(activity, R.id.notifications_recycler_view))

            activity.findViewById<View>(R.id.notifications_create_order).performClick()
            AppRun.settle(activity)
            assertEquals(R.id.navigation_catalog, activity.findNavController().currentDestination!!.id)
            // The create-order button moves both the navigation and the bottom bar's selected item
            // to the catalogue.
            assertEquals(R.id.navigation_catalog, activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
        } finally {
            server.stop()
        }
    }

    @Test
    fun rowsAreTheSameNotificationByIdAndBoundAgainWhenItChanges() {
        val row = NotificationItem("n1", "Order 7 is being processed", null, "/images/games/logos/1.png", "7",
            NotificationType.orderIsProcessed, "1 min. ago")
        // Another notification of the same game is another row; the same one a minute later is bound again.
        assertFalse(NotificationDiffCallback.areItemsTheSame(row, row.copy(id = "n2")))
        // The same id with another date is still the same item.
        assertTrue(NotificationDiffCallback.areItemsTheSame(row, row.copy(formattedDate = "2 min. ago")))
        // Contents differ when only the date changes.
        assertFalse(NotificationDiffCallback.areContentsTheSame(row, row.copy(formattedDate = "2 min. ago")))
    }

    @Test
    fun laterPagesStartAfterTheEarlierOnes() {
        val server = AppRun.startServer()
        try {
            val account = server.newAccount("player@example.com", Orders.PASSWORD)
            // Five orders advanced five times each give the 25 notes asserted next.
            repeat(5) {
                val order = Orders.order(server, account)
                repeat(5) { server.advanceOrder(order.id) }
            }
            assertEquals(25, server.notes.size)
            val activity = AppRun.launch()
            val repository = activity.viewModel.userRepository
            Orders.signIn(activity, account)

            val source = NotificationsListPagingSource(repository)
            // Refresh with a null key and load size 20 gives the newest 20.
            val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 20, false)) } as PagingSource.LoadResult.Page
            assertEquals(20, first.data.size)
            // The append starts from the first page's nextKey; the remaining 5 come back with no
            // nextKey, which ends paging.
            val second = runBlocking { source.load(PagingSource.LoadParams.Append(first.nextKey!!, 20, false)) } as PagingSource.LoadResult.Page
            assertEquals(5, second.data.size)
            assertNull(second.nextKey)
            // The two pages together are all notes newest first, with no gap or overlap.
            assertEquals(server.notes.map { it.id }.reversed(), (first.data + second.data).map { it.id })
        } finally {
            server.stop()
        }
    }
}
