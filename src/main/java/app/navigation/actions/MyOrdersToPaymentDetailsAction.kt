/*
 * Navigation direction from my orders to the payment-details screen, where any mix of the three
 * optional payloads may be set and each defaults to null. Each payload goes into the Bundle under
 * its own property name, picked by the same Parcelable-then-Serializable check the other my-orders
 * actions use.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import gg.beltaza.R
import gg.beltaza.model.tips.LeaveTipsWebviewPayload
import gg.beltaza.model.unpaid_order.PayUnpaidOrderMessage
import java.io.Serializable
import unnamed.PaymentDetailsParams

public data class MyOrdersToPaymentDetailsAction(
  public val params: PaymentDetailsParams? = null,
  public val tips: LeaveTipsWebviewPayload? = null,
  public val unpaidOrder: PayUnpaidOrderMessage? = null,
) : NavDirections {
  public override val actionId: Int = R.id.action_navigation_my_orders_to_payment_details

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // Unlike the actions with a required argument, there is no throwing else branch: a payload
      // type that is neither Parcelable nor Serializable is simply left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(PaymentDetailsParams::class.java)) {
        // The nullable cast lets a null params through, so it is stored as a null value under
        // "params" and the key is still present.
        result.putParcelable("params", this.params as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PaymentDetailsParams::class.java)) {
        result.putSerializable("params", this.params as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(LeaveTipsWebviewPayload::class.java)) {
        result.putParcelable("tips", this.tips as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(LeaveTipsWebviewPayload::class.java)) {
        result.putSerializable("tips", this.tips as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(PayUnpaidOrderMessage::class.java)) {
        result.putParcelable("unpaidOrder", this.unpaidOrder as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PayUnpaidOrderMessage::class.java)) {
        result.putSerializable("unpaidOrder", this.unpaidOrder as Serializable?)
      }
      return result
    }

  public override fun toString(): String = "ActionNavigationMyOrdersToPaymentDetails(params=" + params +
      ", tips=" + tips + ", unpaidOrder=" + unpaidOrder + ")"
}
