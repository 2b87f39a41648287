/*
 * Loads search results for one game and region page by page for the Paging library, turning each
 * page index into an item offset and paging forward only.
 */
package gg.beltaza.presentation.search_products

import androidx.paging.PagingSource
import androidx.paging.PagingState

import app.network.api.GameService

import region.RegionController

import gg.beltaza.model.game.Game
import gg.beltaza.model.product.Product

class SearchProductsPagingSource(
	private val repository: GameService,
	private val regionController: RegionController,
	private val game: Game,
	private val query: String
) : PagingSource<Int, Product>() {
	var totalPages: Int? = null
	
	override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
		return null
	}
	
	override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
		return try {
			// A null key marks the first load, so it starts at page 0; the offset steps by 20 per
			// page, so page 3 asks for offset 60.
			val currentPage = params.key ?: 0
			val offset = currentPage * 20
			val response = repository.searchGameProducts(
				query, game.id, regionController.region, offset
			)
			val products = mutableListOf<Product>()
			products.addAll(response.result)
			// An empty page ends paging, so a full final page still costs one more request that
			// comes back empty.
			val nextKey = if (response.result.isEmpty()) {
				null
			} else {
				currentPage + 1
			}
			// Overwritten after every successful load with the total the response reports.
			totalPages = response.total
			LoadResult.Page(
				data = products,
				prevKey = null, // Only paging forward.
				nextKey = nextKey
			)
		} catch (e: Exception) {
			LoadResult.Error(e)
		}
	}
}
