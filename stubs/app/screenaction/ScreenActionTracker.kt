// Stand-in for UXCam's screen-action provider interface (the SDK is not available here).
package app.screenaction

import app.action.UxCamView
import app.capture.ScreenActionCallback

interface ScreenActionTracker {
    fun onActivityTouchEvent(callback: ScreenActionCallback, uxCamView: UxCamView, scale: Float)
}
