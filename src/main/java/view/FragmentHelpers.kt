package view

import android.view.MotionEvent
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard shown for [fragment]'s window.
 */
fun hideKeyboard(fragment: Fragment, event: MotionEvent?) = fragment.hideKeyboard(event)

/**
 * Sets the toolbar title of the activity hosting [fragment].
 */
fun setToolbarTitle(fragment: Fragment, title: String) = fragment.setToolbarTitle(title)
