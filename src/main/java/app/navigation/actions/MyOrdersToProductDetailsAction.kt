/*
 * Navigation direction from the my-orders destination to product details, carrying one required
 * ProductDetailsArgs under "args". Each read of arguments builds a new Bundle, and equals and
 * hashCode depend only on args, since actionId is a fixed body property.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import gg.beltaza.R
import gg.beltaza.presentation.productdetails.ProductDetailsArgs
import java.io.Serializable

public data class MyOrdersToProductDetailsAction(
  public val args: ProductDetailsArgs,
) : NavDirections {
  public override val actionId: Int = R.id.action_navigation_my_orders_to_product_details

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProductDetailsArgs::class.java)) {
        result.putParcelable("args", this.args as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProductDetailsArgs::class.java)) {
        result.putSerializable("args", this.args as Serializable)
      } else {
        // Reached only when the argument type is neither Parcelable nor Serializable, so it fails
        // every time the Bundle is built.
        throw UnsupportedOperationException(ProductDetailsArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String = "ActionNavigationMyOrdersToProductDetails(args=" + args + ")"
}
