package checkout

import android.app.Dialog
import android.view.View
import gg.beltaza.presentation.checkout.CheckoutFragment
import gg.beltaza.presentation.create_password.CreatePasswordInput
import listeners.CreatePasswordClickListener

/**
 * The continue button of the checkout's complete dialog; it continues as after a Google Pay
 * purchase, without an order to open.
 */
class ContinueClickListener(
    dialog: Dialog,
    fragment: CheckoutFragment,
    input: CreatePasswordInput?,
) : View.OnClickListener by CreatePasswordClickListener(dialog, fragment, input, null, 0)
