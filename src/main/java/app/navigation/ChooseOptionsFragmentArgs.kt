/*
 * Reads the single required "input" argument back out of a Bundle. It throws on a missing key, a
 * null value, or a type that is neither Parcelable nor Serializable.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gg.beltaza.presentation.choose_options.ChooseOptionsInput
import java.io.Serializable

data class ChooseOptionsFragmentArgs(
  val input: ChooseOptionsInput
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChooseOptionsFragmentArgs {
      // The class loader must be set before get so that the app's own Parcelable classes can be
      // unmarshalled.
      bundle.setClassLoader(ChooseOptionsFragmentArgs::class.java.classLoader)
      val __input : ChooseOptionsInput?
      if (bundle.containsKey("input")) {
        if (Parcelable::class.java.isAssignableFrom(ChooseOptionsInput::class.java) ||
            Serializable::class.java.isAssignableFrom(ChooseOptionsInput::class.java)) {
          __input = bundle.get("input") as ChooseOptionsInput?
        } else {
          throw UnsupportedOperationException(ChooseOptionsInput::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null still fails, because input is non-null.
        if (__input == null) {
          throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
      }
      return ChooseOptionsFragmentArgs(__input)
    }
  }
}
