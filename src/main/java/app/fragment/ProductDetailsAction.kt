/*
 * Names the navigation action and carries the product details args, built into a fresh Bundle each
 * time arguments is read.
 */
package app.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import gg.beltaza.R
import gg.beltaza.presentation.productdetails.ProductDetailsArgs

/**
 * Navigation action from the search in one game to product details, with the details args under
 * the key "args".
 */
data class ProductDetailsAction(
    val args: ProductDetailsArgs
) : NavDirections {
    /**
     * The navigation graph must define this action from the current destination for navigate to
     * accept it.
     */
    override val actionId: Int = R.id.action_navigation_search_by_game_to_product_details

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("args", this.args)
            return result
        }
}
