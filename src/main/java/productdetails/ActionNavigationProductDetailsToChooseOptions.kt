/*
 * Action from product details to the options screen, carrying one ChooseOptionsInput under the key
 * input. Because this is a data class, two actions with equal inputs compare equal.
 */
package productdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import gg.beltaza.R
import gg.beltaza.presentation.choose_options.ChooseOptionsInput
import java.io.Serializable

data class ActionNavigationProductDetailsToChooseOptions(
  val input: ChooseOptionsInput
) : NavDirections {
  override val actionId: Int = R.id.action_navigation_product_details_to_choose_options

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a type that implements both is stored as
      // Parcelable. A type that implements neither throws when arguments is read, not when the
      // action is constructed.
      if (Parcelable::class.java.isAssignableFrom(ChooseOptionsInput::class.java)) {
        result.putParcelable("input", this.input as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ChooseOptionsInput::class.java)) {
        result.putSerializable("input", this.input as Serializable)
      } else {
        throw UnsupportedOperationException(ChooseOptionsInput::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
