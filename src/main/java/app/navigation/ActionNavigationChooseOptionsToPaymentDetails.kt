/*
 * Builds the navigation action from choose-options to payment details. It packs its three optional
 * payloads into a Bundle under the keys "params", "tips" and "unpaidOrder".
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

data class ActionNavigationChooseOptionsToPaymentDetails(
  val params: PaymentDetailsParams? = null,
  val tips: LeaveTipsWebviewPayload? = null,
  val unpaidOrder: PayUnpaidOrderMessage? = null
) : NavDirections {
  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // Each payload type is checked at runtime, and Parcelable wins over Serializable. A type
      // that implements neither is left out of the Bundle entirely.
      if (Parcelable::class.java.isAssignableFrom(PaymentDetailsParams::class.java)) {
        // A null params still writes the key, with a null value.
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

  /**
   * Navigation resolves the destination from this resource id. The arguments getter builds a new
   * Bundle on every read.
   */
  override val actionId: Int = R.id.action_navigation_choose_options_to_payment_details
}
