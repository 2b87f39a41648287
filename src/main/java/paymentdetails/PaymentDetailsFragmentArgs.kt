/*
 * Reads the payment details screen's three optional arguments back out of a navigation Bundle.
 * Each of params, tips and unpaidOrder is looked up under its own key, and a missing key leaves
 * that field null, as the constructor defaults do. Each type is checked for Parcelable or
 * Serializable before its value is read. A type that is neither makes fromBundle throw whenever
 * its key is present.
 */
package paymentdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gg.beltaza.model.tips.LeaveTipsWebviewPayload
import gg.beltaza.model.unpaid_order.PayUnpaidOrderMessage
import java.io.Serializable
import unnamed.PaymentDetailsParams

public data class PaymentDetailsFragmentArgs(
    public val params: PaymentDetailsParams? = null,
    public val tips: LeaveTipsWebviewPayload? = null,
    public val unpaidOrder: PayUnpaidOrderMessage? = null,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PaymentDetailsFragmentArgs {
            // The bundle's class loader is set before any get, so that parcelled values of app
            // classes can be unmarshalled.
            bundle.classLoader = PaymentDetailsFragmentArgs::class.java.classLoader
            var __params : PaymentDetailsParams? = null
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentDetailsParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentDetailsParams::class.java)) {
                    // The value is cast without a type check. A key present with a null value
                    // gives null, and a value of another type throws ClassCastException.
                    __params = bundle.get("params") as PaymentDetailsParams?
                } else {
                    throw UnsupportedOperationException(PaymentDetailsParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            var __tips : LeaveTipsWebviewPayload? = null
            if (bundle.containsKey("tips")) {
                if (Parcelable::class.java.isAssignableFrom(LeaveTipsWebviewPayload::class.java) ||
                    Serializable::class.java.isAssignableFrom(LeaveTipsWebviewPayload::class.java)) {
                    __tips = bundle.get("tips") as LeaveTipsWebviewPayload?
                } else {
                    throw UnsupportedOperationException(LeaveTipsWebviewPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            var __unpaidOrder : PayUnpaidOrderMessage? = null
            if (bundle.containsKey("unpaidOrder")) {
                if (Parcelable::class.java.isAssignableFrom(PayUnpaidOrderMessage::class.java) ||
                    Serializable::class.java.isAssignableFrom(PayUnpaidOrderMessage::class.java)) {
                    __unpaidOrder = bundle.get("unpaidOrder") as PayUnpaidOrderMessage?
                } else {
                    throw UnsupportedOperationException(PayUnpaidOrderMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // The arguments are passed in the constructor's order: params, tips, unpaidOrder.
            return PaymentDetailsFragmentArgs(__params, __tips, __unpaidOrder)
        }
    }
}
