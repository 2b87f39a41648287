// Stand-ins for UXCam's capture pipeline and state types (the SDK is not available here): the
// members the leftover UXCam files call. Fragment tracking is off; frames stay in memory.
package app.capture

import android.graphics.Bitmap
import app.action.ScreenAction

private val pipeline = CapturePipeline()

fun getCapturePipeline(): CapturePipeline = pipeline

class CapturePipeline {
    class Settings(var fragmentTracking: Boolean? = false, var fragmentTrackingAllowed: Boolean? = false)
    class FrameBuffer(val frames: ArrayList<Bitmap> = ArrayList()) {
        fun addFrame(bitmap: Bitmap) {
            frames.add(bitmap)
        }
    }
    class ScreenshotStore(private val frameBuffer: FrameBuffer = FrameBuffer()) {
        fun getFrameBuffer() = frameBuffer
    }
    class GestureTracker {
        fun addGesture(x: Float, y: Float, type: Int) {}
    }

    private val settings = Settings()
    var fragmentLifecycleTracker: FragmentLifecycleTracker? = null
    val screenshotStore = ScreenshotStore()

    fun getLocalSettings() = settings
    fun getRemoteSettings() = settings
    fun getUxConfigRepository() = ConfigRepository()
    fun getGestureTracker() = GestureTracker()
}

open class ConfigProvider

class ConfigRepository : ConfigProvider()

class VerificationEnvironmentReader

object EventReporter {
    fun report(event: String, params: Map<String, String?>) {}
}

class StateHolder {
    var screenName: String? = null
    var pendingIgnores: MutableList<String>? = ArrayList()
    var excludedViews: Collection<String>? = ArrayList()
    var excludedScreens: Collection<String>? = ArrayList()
    val ignoredScreens: MutableCollection<String> = ArrayList()
    val ignoreToScreen: MutableMap<String, String?> = HashMap()
}

fun interface ScreenActionCallback {
    fun invoke(action: ScreenAction?)
}

class d2_2(val bitmap: Bitmap, val source: Any?)
