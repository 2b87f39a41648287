/*
 * Closes the post-payment dialog and returns to the catalog, then picks the next destination
 * according to which of input and orderId is set.
 */
package listeners

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.gamelist.ActionNavigationGameListToCreatePassword
import gg.beltaza.R
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.create_password.CreatePasswordInput

/**
 * The button of the dialog shown once a purchase is paid: back to the catalog, then a guest buyer
 * ([input] set) goes on to create a password, and a signed-in buyer sees the order [orderId] in my
 * orders. kind tells the dialog's screen (0 checkout, 1 payment details); both continue alike.
 */
class CreatePasswordClickListener(
    private val dialog: Dialog,
    private val fragment: Fragment,
    private val input: CreatePasswordInput?,
    private val orderId: String?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // With any other host activity the cast yields null and the order tab step is skipped.
        val activity = fragment.activity as? BottomNavigationActivity
        val navController = fragment.findNavController()
        // Pops everything above the catalog but keeps the catalog itself. If the catalog is not on
        // the back stack, nothing is popped.
        navController.popBackStack(R.id.navigation_catalog, false)
        // input wins when both are set. When both are null, the tap only returns to the catalog.
        if (input != null) {
            navController.navigate(ActionNavigationGameListToCreatePassword(input))
        } else if (orderId != null) {
            activity?.openOrderTab(orderId)
        }
    }
}
