// Stand-in for UXCam's shared components (the SDK is not available here): capture settings and
// the last frame; capture is off.
package core

import android.graphics.Bitmap

class Components {
    class Settings {
        var captureEnabled = false
        var storeFrames = false
        var framesSuppressed = false
        var eventCount = 0
    }
    class FrameState(var lastFrame: Bitmap? = null)

    val settings = Settings()
    private val frameState = FrameState()

    fun frameState() = frameState

    companion object {
        var instance: Components? = null

        fun shared(): Components = instance ?: Components().also { instance = it }
    }
}
