/*
 * Handles focus changes for three kinds of target chosen by kind. For an InputTracker it records
 * focus and refreshes state, and on losing focus it unchecks the tracker and clears toggleDirty.
 */
package app.listeners

import android.view.View
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CountryTextInputLayout

class FieldFocusListener(val kind: Int, val target: Any) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> (target as InputTracker).also {
                it.fieldHasFocus = hasFocus
                it.refreshState()
                if (!hasFocus) {
                    it.setChecked(false)
                    it.toggleDirty = false
                }
            }

            1 -> (target as CardMultilineWidget).a
            else -> CountryTextInputLayout.x(target as CountryTextInputLayout, hasFocus)
        }
    }
}
