// Stand-in for UXCam's privacy mapper (the SDK is not available here): no view is private.
package app.mapping

import android.view.View

class Mapper {
    fun isPrivate(view: View): Boolean = false
}
