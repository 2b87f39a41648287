/*
 * Opens a dialog that lists the fragment's picker payment systems as radio buttons, with the
 * current selection already checked. PaymentMethodCheckedListener handles the choice and is given
 * the same list and dialog, so it can apply the choice and dismiss the dialog.
 */
package paymentdetails

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import app.databinding.RadioGroupLayoutBinding
import bindings.PaymentMethodRadioButtonBinding
import gg.beltaza.R
import gg.beltaza.presentation.payment_details.PaymentDetailsFragment

class PaymentMethodPickerClickListener(private val fragment: PaymentDetailsFragment, private val inflater: LayoutInflater) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.run {
            // Without pickerPaymentSystems or an attached context, the click does nothing.
            val methods = pickerPaymentSystems ?: return@run
            val ctx = context ?: return@run
            val methodListLayout = RadioGroupLayoutBinding.bind(
                inflater.inflate(
                    R.layout.payment_method_list,
                    null,
                    false
                )
            )
            val paymentDialog = Dialog(ctx)
            methods.forEach {
                val radioButton = PaymentMethodRadioButtonBinding.inflate(inflater, null, false)
                radioButton.root.text = it.title
                // The initial check compares systemId, while the checked listener matches by
                // title.
                radioButton.root.isChecked = fragment.paymentViewModel.selectedPaymentSystem?.systemId == it.systemId
                methodListLayout.paymentDetailsMethodsRadioGroup.addView(radioButton.root.rootView)
            }
            // The listener is attached after the buttons are added and pre-checked. Because of
            // this, the initial check does not fire it and close the dialog straight away.
            methodListLayout.paymentDetailsMethodsRadioGroup.setOnCheckedChangeListener(
                PaymentMethodCheckedListener(methods, fragment, paymentDialog)
            )
            paymentDialog.setContentView(methodListLayout.root)
            paymentDialog.show()
        }
    }
}
