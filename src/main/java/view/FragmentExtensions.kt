/*
 * Fragment extensions that reach the host activity. One sets the toolbar title only when the host
 * is BottomNavigationActivity and does nothing for any other host. The other focuses a field and
 * asks the input method to show the keyboard. Both get the activity through a nullable lookup, so
 * calls made after detaching do nothing.
 */
package view

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity

/**
 * Sets the toolbar title for the activity hosting this fragment.
 *
 * This extension function allows you to easily update the title text displayed
 * in the toolbar from within a Fragment.
 *
 * @param title The new string to set as the toolbar title.
 */
fun Fragment.setToolbarTitle(title: String) {
    (activity as? BottomNavigationActivity)?.toolbarTitle?.text = title
}

/**
 * Programmatically shows the keyboard for a specific EditText.
 *
 * @param editText The [EditText] that should receive focus and show the keyboard,
 * or null to use the fragment's view.
 */
fun Fragment.showKeyboard(editText: EditText?) {
    // Falls back to the fragment's root view when no EditText is given. If that is also null,
    // nothing happens.
    val view = editText ?: this.view
    // Focus is requested before showSoftInput because the input method targets the focused view.
    // Without an activity, focus is not changed.
    view?.let { focusView ->
        activity?.let { nonNullActivity ->
            focusView.requestFocus()
            // The manager comes from the activity, so this runs only while the fragment is
            // attached.
            val keyboard =
                nonNullActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
            // leave the keyboard hidden.
            keyboard.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
