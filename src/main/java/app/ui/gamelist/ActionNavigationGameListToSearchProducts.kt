/*
 * Carries an array of Game for the action_navigation_game_list_to_search_products navigation
 * action and stores it in a new Bundle under the key "games" on each read of arguments. Because
 * the property is an array, hashCode and toString work on its elements rather than its identity.
 */
package app.ui.gamelist

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.navigation.NavDirections

import gg.beltaza.R
import gg.beltaza.model.game.Game

data class ActionNavigationGameListToSearchProducts(val games: Array<Game>) : NavDirections {
    override val actionId: Int get() = R.id.action_navigation_game_list_to_search_products
    override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            val __result = Bundle()
            __result.putParcelableArray("games", this.games)
            return __result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionNavigationGameListToSearchProducts) return false
        if (games != other.games) return false
        return true
    }


    override fun hashCode(): Int {
        // The hash comes from the elements, so two separate arrays holding equal games give the
        // same hash.
        return games.contentHashCode()
    }

    override fun toString(): String {
        return "ActionNavigationGameListToSearchProducts(games=${games.contentToString()})"
    }
}
