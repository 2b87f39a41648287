// Stand-ins for UXCam's capture flags, task and timing (the SDK is not available here).
package capture

object CaptureFlags {
    var actionTrackingEnabled = false
}

class CaptureTask

object Timing {
    var delayMillis = 0L
}
