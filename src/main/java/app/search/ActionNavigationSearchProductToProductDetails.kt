/*
 * Navigation action from product search to product details; it puts its ProductDetailsArgs into a
 * fresh Bundle under the key "args" each time arguments is read.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import gg.beltaza.R
import gg.beltaza.presentation.productdetails.ProductDetailsArgs
import java.io.Serializable

data class ActionNavigationSearchProductToProductDetails(
  val args: ProductDetailsArgs
) : NavDirections {
  override val actionId: Int = R.id.action_navigation_search_product_to_product_details

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // The check uses the class, not the instance: Parcelable is tried first, then Serializable,
      // and if ProductDetailsArgs is neither, reading arguments throws instead of returning a
      // bundle.
      if (Parcelable::class.java.isAssignableFrom(ProductDetailsArgs::class.java)) {
        result.putParcelable("args", this.args as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProductDetailsArgs::class.java)) {
        result.putSerializable("args", this.args as Serializable)
      } else {
        throw UnsupportedOperationException(ProductDetailsArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
