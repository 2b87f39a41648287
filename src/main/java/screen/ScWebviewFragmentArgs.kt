/*
 * Reads the web view screen's navigation argument from a bundle and fails fast when it is absent
 * or unusable.
 */
package screen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gg.beltaza.presentation.webview.ScWebviewParams
import java.io.Serializable

data class ScWebviewFragmentArgs(
  val params: ScWebviewParams
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScWebviewFragmentArgs {
      // Set first so the bundle can unmarshal the app's own class when the value is read.
      bundle.setClassLoader(ScWebviewFragmentArgs::class.java.classLoader)
      val __params : ScWebviewParams?
      if (bundle.containsKey("params")) {
        // Only Parcelable or Serializable types can come from a bundle; any other type throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ScWebviewParams::class.java) ||
            Serializable::class.java.isAssignableFrom(ScWebviewParams::class.java)) {
          __params = bundle.get("params") as ScWebviewParams?
        } else {
          throw UnsupportedOperationException(ScWebviewParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A bundle without the params key throws IllegalArgumentException, because the argument
        // has no default.
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return ScWebviewFragmentArgs(__params)
    }
  }
}
