/*
 * Rebuilds the games argument from a Bundle, throwing IllegalArgumentException when the key is
 * absent or holds null. equals, hashCode and toString are overridden so the array is compared,
 * hashed and printed by content, since arrays otherwise compare by identity.
 */
package app.search

import android.os.Bundle
import androidx.navigation.NavArgs
import gg.beltaza.model.game.Game

data class SearchProductsFragmentArgs(
  val games: Array<Game>
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchProductsFragmentArgs {
      // Set so the Game parcelables in the bundle can be unparceled with this class's loader.
      bundle.classLoader = SearchProductsFragmentArgs::class.java.classLoader
      val __games : Array<Game>?
      if (bundle.containsKey("games")) {
        val __array = bundle.getParcelableArray("games")
        __games = if (__array != null) {
          // Copies into an Array<Game>; an element that is not a Game throws ClassCastException.
          Array(__array.size) {
            __array[it] as Game
          }
        } else {
          null
        }
      } else {
        throw IllegalArgumentException("Required argument \"games\" is missing and does not have an android:defaultValue")
      }
      if (__games == null) {
        throw IllegalArgumentException("Argument \"games\" is marked as non-null but was passed a null value.")
      }
      return SearchProductsFragmentArgs(__games)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchProductsFragmentArgs) return false

    if (!games.contentEquals(other.games)) return false

    return true
  }

  override fun hashCode(): Int {
    return games.contentHashCode()
  }

  override fun toString(): String {
    return "SearchProductsFragmentArgs(" +
      "games=${games.contentToString()}" +
      ")"
  }
}
