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
            val viewInflater = inflater
            val methodList = methods
            // Inflated with no parent; the dialog's content view attaches it.
            val methodListLayout = RadioGroupLayoutBinding.bind(
                viewInflater.inflate(
                    R.layout.payment_method_list,
                    null,
                    false
                )
            )
            val paymentDialog = Dialog(ctx)
            methodList.forEach {
                val radioButton = PaymentMethodRadioButtonBinding.inflate(viewInflater, null, false)
                radioButton.root.text = it.title
                // Marks the method whose systemId matches the current selection.
                radioButton.root.isChecked = fragment.paymentViewModel.selectedPaymentSystem?.systemId == it.systemId
                methodListLayout.paymentDetailsMethodsRadioGroup.addView(radioButton.root.rootView)
            }
            // The listener is attached after the buttons are pre-checked, so the initial check
            // does not select a method or dismiss the dialog.
            methodListLayout.paymentDetailsMethodsRadioGroup.setOnCheckedChangeListener(
                PaymentMethodCheckedListener(methodList, fragment, paymentDialog)
            )
            paymentDialog.setContentView(methodListLayout.root)
            paymentDialog.show()
        }
    }
}
