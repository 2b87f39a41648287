// Stand-in for UXCam's screen-action tracker (the SDK is not available here).
package com.uxcam.screenaction.tracker

class ScreenActionTracker(val name: String, val store: Any?) {
    fun d() {}
}
