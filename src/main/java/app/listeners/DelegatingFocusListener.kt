package app.listeners

import android.view.View
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.StripeEditText

/**
 * kind selects how target is cast: 0 FocusTracker, 1 CardMultilineWidget, 2 CardNumberEditText,
 * anything else StripeEditText.
 */
class DelegatingFocusListener(val kind: Int, val target: Any) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val t = target as FocusTracker
                // Re-applies the tracker's own focusState() and ignores hasFocus.
                t.applyFocusState(t.focusState())
            }

            // Focus changes on the multiline widget need no further handling
            1 -> target as CardMultilineWidget

            2 -> CardNumberEditText.e(target as CardNumberEditText, hasFocus)
            else -> {
                val t = target as StripeEditText
                // Forward to every registered listener, then to the external one if set
                for (l in t.t) l.onFocusChange(v, hasFocus)
                t.u?.onFocusChange(v, hasFocus)
            }
        }
    }
}
