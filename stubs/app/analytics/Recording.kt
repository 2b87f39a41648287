// Stand-ins for UXCam types placed under app.analytics (the SDK is not available here): the
// text-change presenter and the frame-support singleton; called members only.
package app.analytics

class TextTrackingPresenter {
    fun track(clear: Boolean, location: String) {}
}

class FrameSupport {
    companion object {
        var instance: FrameSupport? = null
    }
}
