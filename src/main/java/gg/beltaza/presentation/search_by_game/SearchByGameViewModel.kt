/*
 * Exposes paged search results for one game, cached in viewModelScope so collectors share loaded
 * pages; the pager's factory builds each SearchProductsPagingSource from the current game and
 * searchText.
 */
package gg.beltaza.presentation.search_by_game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import gg.beltaza.model.game.Game
import gg.beltaza.presentation.search_products.SearchProductsPagingSource
import region.RegionController
import app.network.api.GameService

class SearchByGameViewModel(
    val gameRepository: GameService,
    val regionController: RegionController,
): ViewModel() {

    var game: Game? = null

    /**
     * Read only when the factory builds a source, so a change shows up only in the next source.
     */
    var searchText: String? = null

    var pagingSource: SearchProductsPagingSource? = null

    // game and searchText must be set before the first page is loaded
    val pagingDataFlow = Pager(
        config = PagingConfig(
            62
        ),
        pagingSourceFactory = {
            SearchProductsPagingSource(
                repository = gameRepository,
                regionController = regionController,
                game = game!!,
                query = searchText!!
            ).also {
                // Holds the newest source; every factory call, such as after invalidation,
                // replaces it.
                pagingSource = it
            }
        }
    ).flow.cachedIn(viewModelScope)

}
