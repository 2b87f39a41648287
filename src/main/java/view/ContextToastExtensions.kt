/*
 * Both extensions resolve the text through the context before building the toast, so an unknown
 * resource id throws Resources.NotFoundException and no toast is shown.
 */
package view

import android.content.Context
import android.widget.Toast
import gg.beltaza.R

/**
 * Shows the general error message as a short [Toast].
 */
fun Context.showErrorToast() {
    Toast.makeText(this, getString(R.string.general_error_title), Toast.LENGTH_SHORT).show()
}

/**
 * Shows the given string resource as a short [Toast].
 */
fun Context.showToast(stringRes: Int) {
    Toast.makeText(this, getString(stringRes), Toast.LENGTH_SHORT).show()
}
