/*
 * Holds a ProductListArgs for the action_navigation_catalog_to_navigation_product_list navigation
 * action and turns it into a Bundle under the key "args" whenever arguments is read. A new Bundle
 * is built on each read, so no instance is shared between callers.
 */
package app.ui.gamelist

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import gg.beltaza.R
import gg.beltaza.presentation.productlist.ProductListArgs

import java.io.Serializable

data class ActionNavigationCatalogToProductList(val args: ProductListArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_navigation_catalog_to_navigation_product_list
    override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            val __result = Bundle()
            // Parcelable is tried before Serializable, and a type that is neither throws
            // UnsupportedOperationException when arguments is read, not when the object is built.
            if (Parcelable::class.java.isAssignableFrom(ProductListArgs::class.java)) {
                __result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductListArgs::class.java)) {
                __result.putSerializable("args", this.args as Serializable)
            } else {
                throw UnsupportedOperationException(ProductListArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }
}
