package view

import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * A global layout listener that detects when the software keyboard is shown or hidden.
 *
 * @property rootView The root container where the visibility is measured.
 * @property onKeyboardToggle Callback that returns `true` if the keyboard is visible, `false` otherwise.
 */
class KeyboardVisibilityListener(
    private val rootView: ViewGroup?,
    private val onKeyboardToggle: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Starts as hidden, so a first layout with the keyboard hidden does not fire the callback.
     */
    private var isKeyboardVisible = false

    override fun onGlobalLayout() {
        rootView?.let { root ->
            val screenHeight = root.rootView.height
            val keypadHeight = screenHeight - root.height
            // Visible when the container is more than dpToPx(236f) shorter than the window root.
            // For example, a 2000 px root and a 1400 px container give a 600 px gap.
            val isVisible = keypadHeight > root.dpToPx(236f)

            // Fires only on a change, not on every layout pass.
            if (isKeyboardVisible != isVisible) {
                onKeyboardToggle(isVisible)
                isKeyboardVisible = isVisible
            }
        }
    }
}
