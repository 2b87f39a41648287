// Stands in for Material's package-private DropdownMenuEndIconDelegate (text field drop-down end icon), whose touch
// listener was merged into app/listeners/DelegatingTouchListener (kind 0): the members that listener calls.
package app.listeners

interface InputTracker {
    var toggleDirty: Boolean
    var lastToggleTime: Long

    fun toggle()
}
