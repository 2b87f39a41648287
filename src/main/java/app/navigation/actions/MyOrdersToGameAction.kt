/*
 * Navigation direction from the my-orders destination to the game screen, carrying one
 * ProductListArgs under the key "args". The arguments getter builds a fresh Bundle on every read,
 * and toString swaps the data-class default for its own text, while equals and hashCode still
 * compare only args.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import gg.beltaza.R
import gg.beltaza.presentation.productlist.ProductListArgs
import java.io.Serializable

public data class MyOrdersToGameAction(
  public val args: ProductListArgs,
) : NavDirections {
  public override val actionId: Int = R.id.action_navigation_my_orders_to_game

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // The branch is chosen from the declared class, not from the value, so every instance takes
      // the same path.
      if (Parcelable::class.java.isAssignableFrom(ProductListArgs::class.java)) {
        result.putParcelable("args", this.args as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProductListArgs::class.java)) {
        result.putSerializable("args", this.args as Serializable)
      } else {
        throw UnsupportedOperationException(ProductListArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String = "ActionNavigationMyOrdersToGame(args=" + args + ")"
}
