/*
 * Rebuilds the product list screen's arguments from a Bundle, requiring a non-null ProductListArgs
 * under the key "args" and throwing otherwise.
 */
package app.productlist

import android.os.Bundle
import android.os.Parcelable
import gg.beltaza.presentation.productlist.ProductListArgs
import java.io.Serializable
import androidx.navigation.NavArgs

data class ProductListFragmentArgs(
    val args: ProductListArgs
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductListFragmentArgs {
            // Set before any read so the Bundle can load this app's classes when it unpacks stored
            // values.
            bundle.setClassLoader(ProductListFragmentArgs::class.java.classLoader)
            val __args : ProductListArgs?
            if (bundle.containsKey("args")) {
                if (Parcelable::class.java.isAssignableFrom(ProductListArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductListArgs::class.java)) {
                    // Only the two interface checks guard this cast, so a value of another type
                    // under "args" fails here.
                    __args = bundle.get("args") as ProductListArgs?
                } else {
                    throw UnsupportedOperationException(ProductListArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so a
                // returned object always wraps a real value.
                if (__args == null) {
                    throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a Bundle without "args" cannot produce arguments.
                throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
            }
            return ProductListFragmentArgs(__args)
        }
    }
}
