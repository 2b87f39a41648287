/*
 * Describes the navigation action from order details to a product list, passing one required
 * ProductListArgs under the key "args" with the action id taken from the generated resource.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import gg.beltaza.R
import gg.beltaza.presentation.productlist.ProductListArgs
import java.io.Serializable

data class ActionNavigationOrderDetailsToProductList(
    val args: ProductListArgs
) : NavDirections {
    override val actionId: Int = R.id.action_navigation_order_details_to_product_list

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Parcelable check runs first, so a class implementing both interfaces is stored
            // as Parcelable; a class supporting neither throws when arguments is read.
            if (Parcelable::class.java.isAssignableFrom(ProductListArgs::class.java)) {
                result.putParcelable("args", this.args)
            } else if (Serializable::class.java.isAssignableFrom(ProductListArgs::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                throw UnsupportedOperationException(ProductListArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
