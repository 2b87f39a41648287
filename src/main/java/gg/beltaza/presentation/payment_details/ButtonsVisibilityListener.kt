/*
 * Hides the payment details buttons container while the keyboard is shown, and shows it again once
 * the keyboard closes.
 */
package gg.beltaza.presentation.payment_details

import android.os.Handler
import android.os.Looper
import android.view.View
import paymentdetails.ShowButtonsContainerRunnable

internal class ButtonsVisibilityListener(
    private val fragment: PaymentDetailsFragment,
) : (Boolean) -> Unit {
    override fun invoke(isKeyboardVisible: Boolean) {
        if (isKeyboardVisible) {
            fragment.binding!!.paymentDetailsButtonsContainer.visibility = View.GONE
        } else {
            // Showing is delayed by 100 ms on the main looper instead of happening at once.
            Handler(Looper.getMainLooper()).postDelayed(ShowButtonsContainerRunnable(fragment), 100)
        }
    }
}
