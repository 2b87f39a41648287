/*
 * Builds the navigation action toward search by game, storing its Game in a Bundle under the key
 * "game" as a Parcelable or Serializable, chosen on each read.
 */
package app.productlist

import android.os.Bundle
import android.os.Parcelable
import gg.beltaza.R
import gg.beltaza.model.game.Game
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionNavigationProductListToSearchByGame(
    val game: Game
) : NavDirections {
    override val actionId: Int = R.id.action_navigation_product_list_to_search_by_game

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, so a type implementing both is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
                result.putParcelable("game", this.game as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
                result.putSerializable("game", this.game as Serializable)
            } else {
                // Reached only when Game implements neither interface, so every read of arguments
                // throws.
                throw UnsupportedOperationException(Game::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
