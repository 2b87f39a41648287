// Stand-ins for Facebook's suggested-events internals under facade names (the Facebook SDK is not
// available here): no view is clickable here.
package suggestions

import android.app.Activity
import android.view.View
import java.lang.ref.WeakReference

class ViewObserver(val activityRef: WeakReference<Activity>)

object ViewHierarchy {
    fun getClickableViews(root: View): List<View> = emptyList()

    /**
     * Always empty text here, unlike Facebook's, which reads a view's text.
     */
    fun getTextOfView(view: View): String = ""
}

object ClickListener {
    fun attachListener(view: View, root: View, activityName: String) {}
}
