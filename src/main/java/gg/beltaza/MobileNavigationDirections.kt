/*
 * Builds the NavDirections for the graph's two global actions. One carries no arguments. The other
 * packs a ScWebviewParams into a Bundle under the key params whenever the navigation controller
 * reads its arguments.
 */
package gg.beltaza

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gg.beltaza.presentation.webview.ScWebviewParams
import java.io.Serializable

/**
 * The global actions of the navigation graph mobile_navigation.
 */
class MobileNavigationDirections private constructor() {
  private data class ActionNavigationToGeneralWebView(
    val params: ScWebviewParams
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_to_general_web_view

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type checks depend only on the class, so every call takes the same branch.
        // Parcelable wins if both apply, and a type with neither throws only when the arguments
        // are read, not when the direction is made.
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
  }

  companion object {
    fun actionNavigationSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_settings)

    fun actionNavigationToGeneralWebView(params: ScWebviewParams): NavDirections =
        ActionNavigationToGeneralWebView(params)
  }
}
