/*
 * Lets the Robolectric tests run the app against a local ShopServer. startServer puts the server's
 * URL in the gg.beltaza.baseUrl property, and the tests call it before launch. launch and openLink
 * then hand the activity to settle, which interleaves looper time with real time until the texts
 * gathered by texts stop changing. The caller stops the returned server.
 */
package gg.beltaza.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.ShopServer
import java.io.File
import java.time.Duration

/**
 * Runs the app under Robolectric against the stand-in shop server on a loopback port.
 */
object AppRun {
    /** Starts the stand-in server, on [dataFile] if given, and points the app's base-URL setting at it. */
    fun startServer(dataFile: File? = null): ShopServer {
        // Port 0 has the system pick a free port, and baseUrl carries the one chosen.
        val server = ShopServer(0, dataFile).start()
        System.setProperty("gg.beltaza.baseUrl", server.baseUrl)
        return server
    }

    fun launch(): BottomNavigationActivity {
        val activity = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        settle(activity)
        return activity
    }

    /** Opens [link] in the running app, as the system does: a VIEW intent to the singleTask activity. */
    fun openLink(activity: Activity, link: String) {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        settle(activity)
    }

    /**
     * Runs the main looper and lets the server's answers arrive until the texts on screen have
     * stayed the same for a second (at most 30 s).
     */
    fun settle(activity: Activity) {
        val end = System.currentTimeMillis() + 30_000
        var last: List<String>? = null
        var same = 0
        // Each pass runs 100 ms of queued main-looper work and sleeps 100 ms so the server's
        // threads can answer. Ten equal snapshots in a row, about a second, end the loop; reaching
        // the 30 s limit also ends it, without any error.
        while (same < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            val now = texts(activity.window.decorView)
            if (now == last) same++ else same = 0
            last = now
        }
    }

    /** The texts of the shown text views, in layout order. */
    fun texts(view: View): List<String> = when {
        // A hidden view drops its whole subtree, and blank texts are left out.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
