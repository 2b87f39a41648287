/*
 * Applies a choice from the payment method dialog. The matched PaymentSystem becomes the view
 * model's selection and the action button's label, then the totals are refreshed and the dialog
 * closes.
 */
package paymentdetails

import android.app.Dialog
import android.widget.RadioButton
import android.widget.RadioGroup
import gg.beltaza.presentation.payment_details.PaymentDetailsFragment
import app.payment.PaymentSystem

class PaymentMethodCheckedListener(
    private val methods: List<PaymentSystem>,
    private val fragment: PaymentDetailsFragment,
    private val dialog: Dialog
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val checked = group.findViewById<RadioButton>(checkedId)
        if (checked != null) {
            // The match is by title. If no method has that title, first throws, and if titles are
            // duplicated, the earliest one is picked.
            val selected = methods.first {
                it.title == checked.text
            }
            fragment.paymentViewModel.selectedPaymentSystem = selected
            fragment.binding!!.actionButton.text = selected.title
            fragment.updateTotals()
            dialog.dismiss()
        }
    }
}
