/*
 * Shows the fragment's button container again after PaymentDetailsFocusListener has hidden it.
 * Binding must be non-null when this runs.
 */
package paymentdetails

import android.view.View
import gg.beltaza.presentation.payment_details.PaymentDetailsFragment

class ShowButtonsContainerRunnable(private val fragment: PaymentDetailsFragment) : Runnable {
    override fun run() {
        fragment.run {
            binding!!.paymentDetailsButtonsContainer.visibility = View.VISIBLE
        }
    }
}
