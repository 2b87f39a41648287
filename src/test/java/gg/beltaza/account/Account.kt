/*
 * Robolectric helpers that drive the app the way a user would. Each action clicks a view and then
 * lets AppRun.settle run the pending work, so the next read sees the result.
 */
package gg.beltaza.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import gg.beltaza.R
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.start.AppRun
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** What the account tests do as the user: the side menu, forms and toasts. */
object Account {
    /** Taps a row of the side menu; gives the row's text. */
    fun sideMenu(activity: BottomNavigationActivity, row: Int): String {
        // The menu item opens the side menu as a dialog, which the next lookup takes as the latest
        // one.
        shadowOf(activity).clickMenuItem(R.id.action_side_menu)
        AppRun.settle(activity)
        val view = ShadowDialog.getLatestDialog().findViewById<TextView>(row)
        view.performClick()
        AppRun.settle(activity)
        return view.text.toString()
    }

    /** The shown screen or sheet of the navigation host. */
    inline fun <reified T : Fragment> screen(activity: BottomNavigationActivity): T? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

    /** Taps [id] and waits for the answers; gives the toast shown meanwhile, if any. */
    fun tap(activity: BottomNavigationActivity, root: View, id: Int): String? {
        // Cleared first, so a toast from an earlier step is never reported; null means this tap
        // showed none.
        ShadowToast.reset()
        root.findViewById<View>(id).performClick()
        AppRun.settle(activity)
        return ShadowToast.getTextOfLatestToast()
    }

    /** Taps the row of a settings list that shows [title]. */
    fun tapRow(activity: BottomNavigationActivity, list: RecyclerView, title: String) {
        // Only rows currently laid out as children are searched, and single throws when no row or
        // more than one row shows the title.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.settings_item_title).text == title }
        row.performClick()
        AppRun.settle(activity)
    }

    /** Sends [form] to a page of the shop, as its submit button does; redirects are not followed. */
    fun postForm(url: String, form: String) = (URL(url).openConnection() as HttpURLConnection).apply {
        // Redirects stay off so the test sees the page's own status, such as 200, rather than the
        // page a redirect leads to.
        instanceFollowRedirects = false
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // Writing the body connects, and the caller reads responseCode for the reply.
        outputStream.use { it.write(form.toByteArray()) }
    }

    /** Runs the main looper until [done] holds (at most 30 s). */
    fun waitFor(activity: BottomNavigationActivity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) AppRun.settle(activity)
        // Fails the test if the condition is still false at the deadline.
        assertTrue(done())
    }
}
