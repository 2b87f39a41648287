/*
 * Applies a promo code to an order through the fragment's payment view model and shows the outcome
 * in the promo code status text and controls. The status line is made visible before the
 * suspending call. An available code locks the input, shows a checkmark and recomputes totals; an
 * unavailable code shows its own message instead. Errors are mapped to status text and the close
 * icon is reset.
 */
package gg.beltaza.presentation.payment_details

import android.view.View
import gg.beltaza.R
import gg.beltaza.model.promocode.ApplyPromoCodeMessageError
import gg.beltaza.model.promocode.ApplyPromoCodeNotFoundError

class ApplyPromocodeRequest(
    private val fragment: PaymentDetailsFragment,
    private val promocode: String,
    private val orderId: Int,
) {
    // Read again on each use, the view may be gone after suspending
    private val binding get() = fragment.binding!!

    suspend fun invoke() {
        binding.paymentDetailsPromocodeStatus.visibility = View.VISIBLE
        try {
            fragment.paymentViewModel.applyPromocode(promocode, orderId)
            // The outcome is read from appliedPromocode after the call returns; if it is null,
            // only the now visible status line changes.
            fragment.paymentViewModel.appliedPromocode?.let { promocode ->
                if (promocode.isAvailable) {
                    binding.bottomLayout.setEnabled(false)
                    binding.input.isFocusable = false
                    binding.input.isEnabled = false
                    binding.paymentDetailsPromocodeStatus.text = fragment.getString(R.string.promocode_applied)
                    binding.closeButton.setImageResource(R.drawable.checkmark)

                    fragment.updateTotals()
                } else {
                    binding.paymentDetailsPromocodeStatus.text = promocode.message
                }
            }
        } catch (error: Exception) {
            // Specific promo code errors are matched first; any other Exception falls through to
            // the general error title.
            when (error) {
                is ApplyPromoCodeMessageError -> {
                    binding.paymentDetailsPromocodeStatus.text = error.msg
                }
                is ApplyPromoCodeNotFoundError -> {
                    binding.paymentDetailsPromocodeStatus.text = fragment.getString(R.string.promocode_doesnt_exist)
                }
                else -> {
                    binding.paymentDetailsPromocodeStatus.text = fragment.getString(R.string.general_error_title)
                }
            }
            binding.closeButton.setImageResource(R.drawable.close16)
        } finally {
            // This runs after success, an unavailable code and any caught error alike.
            binding.root.setEnabled(true)
        }
    }
}
