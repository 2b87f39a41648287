/*
 * Routes touch events to one of four behaviours chosen by kind, casting target to the type that
 * behaviour needs. Kind 0 toggles an InputTracker when a finger lifts and tracks whether toggles
 * come in quick succession. Kinds 1 to 3 call ViewHelper.hideKeyboard for a fragment. Only kind 1
 * consumes the event.
 */
package app.listeners

import android.view.MotionEvent
import android.view.View
import gg.beltaza.presentation.create_password.CreatePasswordFragment
import gg.beltaza.presentation.search_by_game.SearchByGameFragment
import gg.beltaza.presentation.search_products.SearchProductsFragment
import view.ViewHelper

class DelegatingTouchListener(val kind: Int, val target: Any) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        when (kind) {
            0 -> (target as InputTracker).apply {
                // Only a finger lift toggles. The event must be non-null here, because !! throws
                // on null.
                if (event!!.action == MotionEvent.ACTION_UP) {
                    val currentTime = System.currentTimeMillis()
                    // A tap more than 300 ms after the last toggle clears the dirty flag
                    val lastClickTimeWithInTime = (currentTime - lastToggleTime) in 0L..300L
                    // Example: a last toggle at 1000 ms and a tap at 1200 give a gap of 200, so
                    // toggleDirty stays set. A tap at 1500 gives 500 and clears it. A clock that
                    // moved backwards gives a negative gap, which also clears it.
                    if (!lastClickTimeWithInTime) {
                        toggleDirty = false
                    }
                    toggle()
                    toggleDirty = true
                    lastToggleTime = System.currentTimeMillis()
                }
                // Returning false lets the view go on handling the touch.
                return false
            }
            1 -> {
                val fragment = target as CreatePasswordFragment
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> ViewHelper.hideKeyboard(fragment, null)
                }
                // Returning true consumes every action, so the view gets no further handling of
                // the touch.
                return true
            }
            2 -> {
                val fragment = target as SearchByGameFragment
                // A null event matches neither action, so nothing happens.
                if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_MOVE) {
                    ViewHelper.hideKeyboard(fragment, null)
                }
                return false
            }
            else -> {
                val fragment = target as SearchProductsFragment
                if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_MOVE) {
                    ViewHelper.hideKeyboard(fragment, null)
                }
                return false
            }
        }
    }
}
