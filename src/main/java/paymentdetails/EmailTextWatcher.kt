/*
 * Copies the payment email field into the fragment's paymentViewModel whenever it changes, so the
 * view model always holds the field's latest text.
 */
package paymentdetails

import android.text.Editable
import android.text.TextWatcher
import gg.beltaza.presentation.payment_details.PaymentDetailsFragment

class EmailTextWatcher(private val fragment: PaymentDetailsFragment) : TextWatcher {
    /**
     * Only the settled text is used, so this callback and the next one are left empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Every edit overwrites paymentViewModel.email with the full text. A null Editable stores
     * "null".
     */
    override fun afterTextChanged(s: Editable?) {
        fragment.paymentViewModel.email = s.toString()
    }
}
