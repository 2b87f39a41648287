/*
 * Returns a fragment's child manager without throwing, turning an IllegalStateException into an "[
 * EXCEPTION ]" event with its site and message, and returning null. It also attaches one shared
 * fragment lifecycle tracker to a FragmentActivity's support manager when both remote and local
 * settings allow fragment tracking. The tracker is created on the pipeline the first time and
 * reused after that.
 */
package app.capture

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import java.util.HashMap

object FragmentHelper {
    fun getChildFragmentManagerSafe(fragment: Fragment): FragmentManager? {
        var childFragmentManager: FragmentManager? = null
        try {
            childFragmentManager = fragment.childFragmentManager
        } catch (e: IllegalStateException) {
            val params = HashMap<String, String?>()
            val event = "[ #event# ]".replace("#event#", "EXCEPTION")
            params["site_of_error"] = "UXCamFragmentDataBuilder::getChildFragmentManager()"
            params["reason"] = e.message
            EventReporter.report(event, params)
            childFragmentManager = null
        }
        // Null means the manager could not be read, so callers must handle null.
        return childFragmentManager
    }

    fun registerFragmentCallbacks(activity: Activity) {
        val fragmentTracking = getCapturePipeline().getLocalSettings().fragmentTracking
        // Both setting flags must be non-null here, and tracking runs only when each is true.
        if (getCapturePipeline().getRemoteSettings().fragmentTrackingAllowed!! && fragmentTracking!!) {
            // Only a FragmentActivity has fragments to track.
            val supportFragmentManager =
                (activity as? FragmentActivity)?.supportFragmentManager ?: return
            val pipeline = getCapturePipeline()
            // Reusing the stored tracker gives every activity the same callbacks and repository.
            if (pipeline.fragmentLifecycleTracker == null) {
                val repository = pipeline.getUxConfigRepository()
                pipeline.fragmentLifecycleTracker = FragmentLifecycleTracker(repository)
            }
                // Passing false limits callbacks to fragments held directly by this manager, not
                // nested child fragments.
                supportFragmentManager.registerFragmentLifecycleCallbacks(
                    pipeline.fragmentLifecycleTracker!!,
                    false
                )
        }
    }
}
