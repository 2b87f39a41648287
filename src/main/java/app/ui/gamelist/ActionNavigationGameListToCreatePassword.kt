/*
 * Holds a CreatePasswordInput for the action_navigation_game_list_to_create_password navigation
 * action and turns it into a Bundle under the key "input", not "args", whenever arguments is read.
 * A new Bundle is built on each read, so no instance is shared between callers.
 */
package app.ui.gamelist

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import gg.beltaza.R
import gg.beltaza.presentation.create_password.CreatePasswordInput

import java.io.Serializable

data class ActionNavigationGameListToCreatePassword(val input: CreatePasswordInput) : NavDirections {
    override val actionId: Int get() = R.id.action_navigation_game_list_to_create_password
    override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            val __result = Bundle()
            // Parcelable is tried before Serializable, and a type that is neither throws
            // UnsupportedOperationException when arguments is read, not when the object is built.
            if (Parcelable::class.java.isAssignableFrom(CreatePasswordInput::class.java)) {
                __result.putParcelable("input", this.input as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CreatePasswordInput::class.java)) {
                __result.putSerializable("input", this.input as Serializable)
            } else {
                throw UnsupportedOperationException(CreatePasswordInput::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }
}
