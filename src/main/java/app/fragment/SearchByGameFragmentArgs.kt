/*
 * Rebuilds the search-by-game arguments from a navigation Bundle, failing when the required Game
 * is absent.
 */
package app.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import gg.beltaza.model.game.Game

/**
 * Arguments of the search in one game: the game searched, under the key "game".
 */
data class SearchByGameFragmentArgs(
    val game: Game
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchByGameFragmentArgs {
            // Set first so the Parcelable Game can be unmarshalled; the Bundle's default loader
            // may not know app classes.
            bundle.classLoader = SearchByGameFragmentArgs::class.java.classLoader
            // A missing or null game throws IllegalArgumentException instead of yielding args.
            @Suppress("DEPRECATION")
            val game = bundle.getParcelable<Game>("game")
                ?: throw IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue")
            return SearchByGameFragmentArgs(game)
        }
    }
}
