/*
 * Toggles one window flag, so calls do not nest: a single hideLoading lets touches through after
 * any number of showLoading calls. Both do nothing without an activity.
 */
package view

import android.view.WindowManager
import androidx.fragment.app.Fragment

/**
 * Stops the window from taking touches while a request of this fragment runs.
 */
fun Fragment.showLoading() {
    activity?.window?.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

/**
 * Lets the window take touches again after [showLoading].
 */
fun Fragment.hideLoading() {
    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}
