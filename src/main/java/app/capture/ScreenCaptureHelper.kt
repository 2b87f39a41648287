/*
 * Buffers an immutable copy of each captured bitmap. When the orientation changes outside an
 * active capture, it records the new orientation, adds a gesture at the origin and resets the
 * stored size.
 */
package app.capture

import android.app.Activity
import android.graphics.Bitmap

import nl.ActivityProvider
import app.sdk.SdkComponents
import app.webview.ScreenshotState

object ScreenCaptureHelper {
    fun captureFrame(bitmap: Bitmap) {
        // The buffered frame is a separate bitmap, so later changes to the caller's bitmap don't
        // reach it.
        val copy = bitmap.copy(bitmap.config, false)
        getCapturePipeline().screenshotStore.getFrameBuffer().addFrame(copy)
        getCapturePipeline().screenshotStore.getFrameBuffer().frames.size
    }

    fun handleOrientationChange() {
        val sdk = SdkComponents.getInstance()
        val currentOrientation =
            (ActivityProvider.getCurrentContext() as Activity).resources.configuration.orientation
        val state: ScreenshotState = sdk.stateHolder
        // While capturing, a change is not recorded here, and a later call picks it up.
        if (state.index != currentOrientation && !state.capturing) {
            state.index = currentOrientation
            val pipeline = getCapturePipeline()
            pipeline.getGestureTracker().addGesture(0.0f, 0.0f, 10)
            state.width = 0
            state.height = -1
        }
    }
}
