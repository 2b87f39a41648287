/*
 * Navigation direction from the my-orders destination to the webview, carrying one required
 * ScWebviewParams under "params". The arguments getter rebuilds the Bundle on every read, and
 * toString gives its own text in place of the data-class default.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import gg.beltaza.R
import gg.beltaza.presentation.webview.ScWebviewParams
import java.io.Serializable

public data class MyOrdersToWebviewAction(
  public val params: ScWebviewParams,
) : NavDirections {
  public override val actionId: Int = R.id.action_navigation_my_orders_to_webview

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // The type check runs against ScWebviewParams itself, so either every call stores a
      // Parcelable or every call stores a Serializable.
      if (Parcelable::class.java.isAssignableFrom(ScWebviewParams::class.java)) {
        result.putParcelable("params", this.params as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ScWebviewParams::class.java)) {
        result.putSerializable("params", this.params as Serializable)
      } else {
        throw UnsupportedOperationException(ScWebviewParams::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String = "ActionNavigationMyOrdersToWebview(params=" + params + ")"
}
