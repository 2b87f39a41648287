// Stand-in for Facebook's AppEventUtility.getRootView under a facade name (the Facebook SDK is not
// available here).
package util

import android.app.Activity
import android.view.View

object ViewUtils {
    fun getRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
