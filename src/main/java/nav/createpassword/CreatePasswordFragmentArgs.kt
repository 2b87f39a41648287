/*
 * Holds the one required navigation argument, a CreatePasswordInput under the key "input", and
 * rebuilds it from a Bundle. It throws if the key is absent, if it holds null, or if the type
 * cannot be stored in a Bundle.
 */
package nav.createpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gg.beltaza.presentation.create_password.CreatePasswordInput
import java.io.Serializable

data class CreatePasswordFragmentArgs(
	val input: CreatePasswordInput
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): CreatePasswordFragmentArgs {
			// Sets the class loader before reading, so the stored value can be restored as this
			// app's class.
			bundle.classLoader = CreatePasswordFragmentArgs::class.java.classLoader
			if (!bundle.containsKey("input")) {
				throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
			}
			return CreatePasswordFragmentArgs(
					if (Parcelable::class.java.isAssignableFrom(CreatePasswordInput::class.java) ||
						Serializable::class.java.isAssignableFrom(CreatePasswordInput::class.java)
					) {
						// A missing key has already thrown above, so a null here means null was
						// stored.
						bundle.get("input") as CreatePasswordInput?
					} else {
						throw UnsupportedOperationException(
							CreatePasswordInput::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
						)
					} ?: throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
					)
		}
	}
}
