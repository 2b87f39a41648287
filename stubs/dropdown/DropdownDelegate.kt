// Stand-in for Material's DropdownMenuEndIconDelegate under a facade name (Material keeps it
// package-private).
package dropdown

import android.widget.AutoCompleteTextView

class DropdownDelegate(val autoCompleteTextView: AutoCompleteTextView) {
    var wasPopupShowing = false

    /**
     * Does nothing in this stub, unlike Material's delegate, which changes the end icon's checked
     * state.
     */
    fun setEndIconChecked(checked: Boolean) {}
}
