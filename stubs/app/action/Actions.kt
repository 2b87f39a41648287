// Stand-ins for UXCam's screen-action types (the SDK is not available here): the members
// ScreenActionCapture uses.
package app.action

import android.graphics.Rect
import android.view.View
import java.lang.ref.WeakReference

class UxCamView(val view: WeakReference<View>, val rect: Rect, val zIndex: Int)

class ScreenAction(
    val id: Int,
    val resourceName: String,
    val rect: Rect,
    val zIndex: Int,
    val className: String,
    val view: UxCamView,
    val viewType: Any?,
) {
    var eventType: String? = null
}
