/*
 * Describes the navigation action from order details to product details, carrying one required
 * ProductDetailsArgs under the key "args"; a fresh Bundle is built on each read of arguments.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import gg.beltaza.R
import gg.beltaza.presentation.productdetails.ProductDetailsArgs
import java.io.Serializable

data class ActionNavigationOrderDetailsToProductDetails(
    val args: ProductDetailsArgs
) : NavDirections {
    override val actionId: Int = R.id.action_navigation_order_details_to_product_details

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ProductDetailsArgs::class.java)) {
                result.putParcelable("args", this.args)
            } else if (Serializable::class.java.isAssignableFrom(ProductDetailsArgs::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                throw UnsupportedOperationException(ProductDetailsArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
