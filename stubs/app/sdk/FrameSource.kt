// Stand-in for UXCam's frame-source singleton, placed under app.sdk (the SDK is not available here).
package app.sdk

class FrameSource {
    companion object {
        var instance: FrameSource? = null
    }
}
