/*
 * When the dialog is cancelled, this pops the back stack down to navigation_catalog. Because
 * inclusive is false, the catalog destination itself stays on the stack.
 */
package paymentdetails

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import gg.beltaza.R
import gg.beltaza.presentation.payment_details.PaymentDetailsFragment

class CancelNavigationListener(private val fragment: PaymentDetailsFragment) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        fragment.run {
            findNavController().popBackStack(R.id.navigation_catalog, false)
        }
    }
}
