package view

import android.content.Context
import android.widget.Toast
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import gg.beltaza.R

/**
 * Shows a general error [Toast] using the context's default error message.
 *
 * @param context The context used to show the Toast, typically an Activity.
 */
fun showErrorToast(context: Context) {
    // Always shows general_error_title with a short duration, whatever the error was.
    Toast.makeText(context, context.getString(R.string.general_error_title), Toast.LENGTH_SHORT)
        .show()
}

/**
 * Shows a [Toast] with a provided string resource.
 *
 * @param context The context used to show the Toast.
 * @param stringRes The string resource ID to show in the Toast.
 */
fun showToast(context: FragmentContextWrapper, stringRes: Int) {
    // Accepts only a Hilt FragmentContextWrapper, so callers holding a plain Activity or Context
    // must use another path.
    Toast.makeText(context, context.getString(stringRes), Toast.LENGTH_SHORT)
        .show()
}
