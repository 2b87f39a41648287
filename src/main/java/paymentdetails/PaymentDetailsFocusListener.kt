/*
 * Hides the fragment's button container when a watched field gains focus. In mode 0, it also saves
 * the email field's text to the view model when focus leaves.
 */
package paymentdetails

import android.view.View
import gg.beltaza.presentation.payment_details.PaymentDetailsFragment

class PaymentDetailsFocusListener(private val fragment: PaymentDetailsFragment, private val mode: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        fragment.run {
            when (mode) {
                0 -> {
                    if (hasFocus) {
                        binding!!.paymentDetailsButtonsContainer.visibility = View.GONE
                    } else {
                        // Store the entered text once the field loses focus
                        paymentViewModel.email = binding!!.paymentDetailsEmail.text.toString()
                    }
                }
                else -> {
                    // Modes other than 0 only hide the container. ShowButtonsContainerRunnable
                    // makes it visible again.
                    if (hasFocus) {
                        binding!!.paymentDetailsButtonsContainer.visibility = View.GONE
                    }
                }
            }
        }
    }
}
