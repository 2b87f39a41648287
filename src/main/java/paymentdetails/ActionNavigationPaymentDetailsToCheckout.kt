/*
 * Builds the navigation action from payment details to checkout, carrying one CheckoutInput under
 * the key "params". The arguments Bundle is rebuilt on each read.
 */
package paymentdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import gg.beltaza.R
import gg.beltaza.presentation.checkout.CheckoutInput
import java.io.Serializable

public data class ActionNavigationPaymentDetailsToCheckout(
    public val params: CheckoutInput,
) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_payment_details_to_checkout

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch depends on the CheckoutInput class, not on the instance, so every read
            // takes the same path. A type that is neither Parcelable nor Serializable throws on
            // every read.
            if (Parcelable::class.java.isAssignableFrom(CheckoutInput::class.java)) {
                result.putParcelable("params", this.params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CheckoutInput::class.java)) {
                result.putSerializable("params", this.params as Serializable)
            } else {
                throw UnsupportedOperationException(CheckoutInput::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
