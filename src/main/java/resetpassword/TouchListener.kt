/*
 * Passes touches on the form to the fragment's keyboard helper.
 */
package resetpassword

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import view.hideKeyboard

/**
 * Hides the keyboard when the user touches the form outside its fields.
 */
class TouchListener(private val fragment: Fragment) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            fragment.hideKeyboard(event)
        }
        // Returning true consumes every event of the gesture, so the touched view handles none of
        // it.
        return true
    }
}
