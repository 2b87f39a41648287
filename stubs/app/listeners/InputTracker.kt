// Stands in for Material's package-private DropdownMenuEndIconDelegate (text field drop-down end icon), whose touch
// and focus listeners were merged into app/listeners/DelegatingTouchListener and FieldFocusListener (kind 0): the
// members those listeners call.
package app.listeners

interface InputTracker {
    var toggleDirty: Boolean
    var lastToggleTime: Long
    var fieldHasFocus: Boolean

    fun toggle()

    fun refreshState()

    fun setChecked(checked: Boolean)
}
