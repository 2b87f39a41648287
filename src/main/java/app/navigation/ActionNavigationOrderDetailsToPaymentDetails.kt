/*
 * Describes the navigation action from order details to payment details. The three optional
 * payloads are packed into a Bundle under the keys "params", "tips" and "unpaidOrder", which the
 * destination reads back by those same names. Each payload is written as Parcelable or
 * Serializable according to the interfaces its declared class implements. The check is made at run
 * time on the class, not on the value.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import gg.beltaza.R
import gg.beltaza.model.tips.LeaveTipsWebviewPayload
import gg.beltaza.model.unpaid_order.PayUnpaidOrderMessage
import java.io.Serializable
import unnamed.PaymentDetailsParams

data class ActionNavigationOrderDetailsToPaymentDetails(
    val params: PaymentDetailsParams? = null,
    val tips: LeaveTipsWebviewPayload? = null,
    val unpaidOrder: PayUnpaidOrderMessage? = null
) : NavDirections {
    override val actionId: Int = R.id.action_navigation_order_details_to_payment_details

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // When a payload class is neither Parcelable nor Serializable, its key is left out of
            // the Bundle entirely; a null payload of a supported class is still stored, as a null
            // entry.
            if (Parcelable::class.java.isAssignableFrom(PaymentDetailsParams::class.java)) {
                result.putParcelable("params", this.params)
            } else if (Serializable::class.java.isAssignableFrom(PaymentDetailsParams::class.java)) {
                result.putSerializable("params", this.params as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(LeaveTipsWebviewPayload::class.java)) {
                result.putParcelable("tips", this.tips)
            } else if (Serializable::class.java.isAssignableFrom(LeaveTipsWebviewPayload::class.java)) {
                result.putSerializable("tips", this.tips as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(PayUnpaidOrderMessage::class.java)) {
                result.putParcelable("unpaidOrder", this.unpaidOrder)
            } else if (Serializable::class.java.isAssignableFrom(PayUnpaidOrderMessage::class.java)) {
                result.putSerializable("unpaidOrder", this.unpaidOrder as Serializable?)
            }
            return result
        }
}
