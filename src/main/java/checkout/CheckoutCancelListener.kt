/*
 * Pops the back stack down to the catalog destination, keeping the catalog itself; if the catalog
 * is not on the back stack, nothing is popped.
 */
package checkout

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import gg.beltaza.R
import gg.beltaza.presentation.checkout.CheckoutFragment

/**
 * Cancelling the checkout's complete dialog goes back to the catalog, as its continue button does.
 */
class CheckoutCancelListener(private val fragment: CheckoutFragment) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        fragment.findNavController().popBackStack(R.id.navigation_catalog, false)
    }
}
