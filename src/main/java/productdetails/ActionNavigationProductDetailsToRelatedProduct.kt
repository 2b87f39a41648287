/*
 * Action from product details to another product's details. It stores the ProductDetailsArgs under
 * args, the key that ProductDetailsFragmentArgs.fromBundle reads back.
 */
package productdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import gg.beltaza.R
import gg.beltaza.presentation.productdetails.ProductDetailsArgs
import java.io.Serializable

data class ActionNavigationProductDetailsToRelatedProduct(
  val args: ProductDetailsArgs
) : NavDirections {
  override val actionId: Int = R.id.action_navigation_product_details_to_related_product

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // ProductDetailsArgs is Parcelable, so this branch always runs and the Serializable and
      // exception branches are not taken.
      if (Parcelable::class.java.isAssignableFrom(ProductDetailsArgs::class.java)) {
        result.putParcelable("args", this.args as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProductDetailsArgs::class.java)) {
        result.putSerializable("args", this.args as Serializable)
      } else {
        throw UnsupportedOperationException(ProductDetailsArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
