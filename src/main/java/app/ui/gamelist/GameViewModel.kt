/*
 * Row state for one game, and its data-class equality drives GameDiffCallback's content check.
 */
package app.ui.gamelist

import gg.beltaza.model.game.Game

data class GameViewModel(
    val game: Game,
    val id: Int,
    val title: String,
    val itemUrl: String?,
    val iconUrl: String?
)
