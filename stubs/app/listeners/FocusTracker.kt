// Stands in for Material's package-private ClearTextEndIconDelegate (text field clear-text end icon), whose focus
// listener was merged into app/listeners/DelegatingFocusListener (kind 0): the members that listener calls.
package app.listeners

interface FocusTracker {
    fun focusState(): Boolean

    fun applyFocusState(visible: Boolean)
}
