/*
 * Builds the navigation action toward product details, packing its ProductDetailsArgs into a
 * Bundle under the key "args" as a Parcelable or Serializable, chosen on each read.
 */
package app.productlist

import android.os.Bundle
import android.os.Parcelable
import gg.beltaza.R
import gg.beltaza.presentation.productdetails.ProductDetailsArgs
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionNavigationProductListToProductDetails(
    val args: ProductDetailsArgs
) : NavDirections {
    override val actionId: Int = R.id.action_navigation_product_list_to_product_details

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class, so Parcelable storage wins when the type
            // implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(ProductDetailsArgs::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductDetailsArgs::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                // Reached only when the type implements neither interface, and then every read of
                // arguments throws.
                throw UnsupportedOperationException(ProductDetailsArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
