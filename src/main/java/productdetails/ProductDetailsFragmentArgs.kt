/*
 * Rebuilds the product details screen's argument from a Bundle. It requires a non-null
 * ProductDetailsArgs under args and throws IllegalArgumentException otherwise.
 */
package productdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gg.beltaza.presentation.productdetails.ProductDetailsArgs
import java.io.Serializable

data class ProductDetailsFragmentArgs(
  val args: ProductDetailsArgs
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductDetailsFragmentArgs {
      // The loader is set before reading so that the Parcelable ProductDetailsArgs, including its
      // Game and Category, can be unmarshalled from the app's classes.
      bundle.setClassLoader(ProductDetailsFragmentArgs::class.java.classLoader)
      val __args : ProductDetailsArgs?
      if (bundle.containsKey("args")) {
        // This check is true for ProductDetailsArgs, which is Parcelable, so the
        // UnsupportedOperationException branch is not taken.
        if (Parcelable::class.java.isAssignableFrom(ProductDetailsArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductDetailsArgs::class.java)) {
          // A value of another type stored under args throws ClassCastException here.
          __args = bundle.get("args") as ProductDetailsArgs?
        } else {
          throw UnsupportedOperationException(ProductDetailsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null, as after putParcelable("args", null), fails here
        // rather than as a missing argument.
        if (__args == null) {
          throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      return ProductDetailsFragmentArgs(__args)
    }
  }
}
