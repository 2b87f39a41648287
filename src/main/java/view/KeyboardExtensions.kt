/*
 * Hides the keyboard by window token, so any view attached to the window will do.
 */
package view

import android.content.Context
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard shown for this fragment's window.
 *
 * @param event The touch that asked for it, if any; the keyboard is hidden either way.
 */
fun Fragment.hideKeyboard(event: MotionEvent? = null) {
    // Prefers the activity's focused view, then the fragment root; with neither, it returns
    // without acting.
    val focusView = activity?.currentFocus ?: view ?: return
    val keyboard = focusView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    keyboard.hideSoftInputFromWindow(focusView.windowToken, 0)
}
