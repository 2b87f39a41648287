/*
 * Reads the order details screen's single required argument, orderId, out of a Bundle into a typed
 * value.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderDetailsFragmentArgs(
    val orderId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
            // The class loader is set before reading so the Bundle can unpack its values.
            bundle.classLoader = OrderDetailsFragmentArgs::class.java.classLoader
            val __orderId : String
            // A missing key and a key mapped to null both throw, each with its own message.
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId") ?:
                        throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return OrderDetailsFragmentArgs(__orderId)
        }
    }
}
