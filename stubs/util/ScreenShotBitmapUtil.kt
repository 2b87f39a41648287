// Stand-in for UXCam's screenshot bitmap helper (the SDK is not available here).
package util

class ScreenShotBitmapUtil {
    companion object {
        private val instance = ScreenShotBitmapUtil()

        @JvmStatic
        fun getInstance() = instance
    }
}
