/*
 * Loads games from GameService, keeps the raw list in gameList for the fragment's search action,
 * and maps each game to a GameViewModel with detail and icon URLs from the same service.
 */
package gg.beltaza.presentation.gamelist

import androidx.lifecycle.ViewModel
import app.ui.gamelist.GameViewModel
import app.network.api.GameService
import gg.beltaza.model.game.Game

class GameListViewModel(private val repository: GameService) : ViewModel() {

    var gameList: List<Game> = emptyList()
        private set

    suspend fun getGameList(): List<GameViewModel> {
        gameList = repository.getGames()
        return gameList.map {
            GameViewModel(
                game = it,
                id = it.id,
                title = it.title,
                itemUrl = repository.getGameDetailUrl(it),
                iconUrl = repository.getGameIconUrl(it)
            )
        }
    }

}
