/*
 * Runs two UXCam capture paths on inputs they have to pass over: fragment tracking on a plain
 * Activity, and a touch whose view reference is already cleared.
 */
package libs

import android.app.Activity
import android.graphics.Rect
import app.action.UxCamView
import app.analytics.ServiceLocator
import app.capture.FragmentHelper
import app.capture.getCapturePipeline
import app.screenaction.ScreenActionCapture
import com.google.android.gms.internal.measurement.b4_2
import com.uxcam.screenaction.compose.b_2
import com.uxcam.screenaction.compose.d_2
import java.lang.ref.WeakReference
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** UXCam's fragment tracking and touch capture, on an activity without fragments and a view already gone. */
@RunWith(RobolectricTestRunner::class)
class CapturePiecesTest {
    @Test
    fun fragmentTrackingPassesOverAnActivityWithoutFragments() {
        val settings = getCapturePipeline().getLocalSettings()
        // The flags sit on the settings of the pipeline that getCapturePipeline returns, and later
        // code also reads them, so finally switches them off again.
        settings.fragmentTracking = true
        settings.fragmentTrackingAllowed = true
        try {
            FragmentHelper.registerFragmentCallbacks(Robolectric.buildActivity(Activity::class.java).get())
            assertNull(getCapturePipeline().fragmentLifecycleTracker)
        } finally {
            settings.fragmentTracking = false
            settings.fragmentTrackingAllowed = false
        }
    }

    @Test
    fun touchOnAViewAlreadyGoneGivesTheCallbackNull() {
        // A fresh ServiceLocator, so state left by other tests is not used.
        ServiceLocator.instance = ServiceLocator()
        // Starts non-null, so null afterwards proves the callback ran and passed null rather than
        // never running.
        var action: Any? = "not called"
        ScreenActionCapture(b4_2(), d_2(), b_2())
            .onActivityTouchEvent({ action = it }, UxCamView(WeakReference(null), Rect(), 0), 1f)
        assertNull(action)
    }
}
