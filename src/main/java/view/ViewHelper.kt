/*
 * Wraps the extension in an object for callers that need a member function.
 */
package view

import android.view.MotionEvent
import androidx.fragment.app.Fragment

/**
 * The keyboard helper in the form the touch listeners call it.
 */
object ViewHelper {
    fun hideKeyboard(fragment: Fragment, event: MotionEvent?) = fragment.hideKeyboard(event)
}
