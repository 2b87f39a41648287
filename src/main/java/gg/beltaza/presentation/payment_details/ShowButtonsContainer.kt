/*
 * Callable that shows the payment buttons container, as ApplyPromocodeShowButtons does; it needs a
 * non-null fragment binding.
 */
package gg.beltaza.presentation.payment_details

import android.view.View

class ShowButtonsContainer(
    private val fragment: PaymentDetailsFragment,
) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding!!
        binding.paymentDetailsButtonsContainer.visibility = View.VISIBLE
    }
}
