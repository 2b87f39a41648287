/*
 * Builds the mixed list for a product search across several games: a title entry per game, product
 * rows, and a game id as a load-more marker when more results remain for it. searchProduct queries
 * every game in one request. A null loadMore starts a fresh search and resets the per-game state,
 * while a game id advances only that game's index and returns just its rows. pageIndexes and
 * loadedCounts persist between calls, so a load-more call builds on counts from earlier calls.
 */
package gg.beltaza.presentation.search_products

import androidx.lifecycle.ViewModel

import app.network.api.GameService
import app.search.SearchProductsGameTitle

import region.RegionController

import gg.beltaza.R
import gg.beltaza.model.game.Game
import gg.beltaza.model.product.Product
import gg.beltaza.model.product.ProductListResponseWrapper
import gg.beltaza.presentation.productlist.ProductViewModel

import java.text.NumberFormat

import resources.ResourcesProvider

import user.model.UserRepository

import search.SearchProductsPagingParams

class SearchProductsViewModel(
	private val gameRepository: GameService,
	private val userRepository: UserRepository,
	private val resourcesProvider: ResourcesProvider,
	private val regionController: RegionController
) : ViewModel() {
	/**
	 * Per game id, the skip value last sent for that game; grows by 2 on each load-more of it.
	 */
	private val pageIndexes = mutableMapOf<Int, Int>()
	/**
	 * Per game id, the number of products returned so far, compared with the server total to
	 * decide whether a load-more marker is needed.
	 */
	private val loadedCounts = mutableMapOf<Int, Int>()
	var lastQuery: String? = null
	
	fun toProductViewModel(product: Product): ProductViewModel {
		val region = regionController.region
		// The original price is formatted only when it is above zero, otherwise it stays null.
		val originalPrice = product.initialPrices.getOriginalPrice(region)
			?.takeIf { it.toDouble() > 0 }
			?.let {
				NumberFormat.getCurrencyInstance().apply {
					currency = regionController.region.currency
				}.format(it.toDouble()).toString()
			}
		val finalPrice =
			product.initialPrices.getPrice(region).let {
				NumberFormat.getCurrencyInstance().apply {
					currency = regionController.region.currency
				}.format(it).toString()
			}
		val backgroundImage = gameRepository.getStorageUrl(product.pictureBackground)
		val logoImage = gameRepository.getStorageUrl(product.pictureItem)
		val advantages = product.advantages?.joinToString()
		return ProductViewModel(
			id = product.id,
			title = product.title,
			formattedOriginalPrice = originalPrice,
			formattedPrice = finalPrice,
			backgroundImageUrl = backgroundImage,
			logoImageUrl = logoImage,
			advantage = advantages,
			game = null,
			category = null,
			referralCode = null
		)
	}
	
	fun recordLoaded(total: Int, gameId: Int, count: Int, list: ArrayList<Any>) {
		// Example: a total of 25, with 10 loaded before and 10 now, gives 20 < 25, so the id is
		// appended after the rows.
		loadedCounts[gameId] = (loadedCounts[gameId] ?: 0) + count
		// More results remain for this game: append its id as a "load more" entry
		if ((loadedCounts[gameId] ?: 0) < total) {
			list.add(gameId)
		}
	}
	
	suspend fun searchProduct(
		name: String, games: Array<Game>, loadMore: Int?
	): ArrayList<Any> {
		if (loadMore == null) {
			pageIndexes.clear()
			loadedCounts.clear()
		}
		val gamePages = games.map { game ->
			if (loadMore == null) {
				pageIndexes[game.id] = 0
				SearchProductsPagingParams(
					gameId = game.id,
					skip = 0
				)
			} else {
				val currentPageIndex = pageIndexes[game.id] ?: 0
				// Only the requested game's index is stored, though every game is sent with its
				// own index plus 2. For game 5, the first load-more sends skip 2 and the next
				// sends skip 4.
				if (game.id == loadMore) pageIndexes[loadMore] = currentPageIndex + 2
				SearchProductsPagingParams(
					gameId = game.id,
					skip = currentPageIndex + 2
				)
			}
		}
		val region = regionController.region
		val productListResponse = gameRepository.filterGameProducts(name, gamePages, region)
		val data = ArrayList<Any>()
		val groups = HashMap<Int, ProductListResponseWrapper>()
		val totalResultCount =
			productListResponse.result.values.fold(0) { acc, group -> acc + group.total }
		// When the totals of all groups sum to zero, the state is cleared and a single message
		// string is returned instead of rows.
		if (totalResultCount == 0) {
			pageIndexes.clear()
			loadedCounts.clear()
			data.add("No results found")
			return data
		}
		for (group in productListResponse.result.entries) {
			// Result keys that don't parse as integers are dropped.
			groups[group.key.toIntOrNull() ?: continue] = group.value
		}
		if (loadMore != null) {
			val gameData = groups[loadMore]
			if (gameData != null) {
				val products = gameData.result.map { product ->
					toProductViewModel(product)
				}
				data.addAll(products)
				recordLoaded(gameData.total, loadMore, products.size, data)
			}
		} else {
			// Groups are listed by ascending game id, not in the order of the games array.
			val sortedGroups = groups.toSortedMap()
			for (gameId in sortedGroups.keys) {
				val result = groups[gameId] ?: continue
				if (result.result.isNotEmpty()) {
					// Groups with no matching game in the array are skipped.
					val game = games.find { it.id == gameId } ?: continue
					val viewModels = result.result.map(::toProductViewModel)
					val title =
						resourcesProvider.context.resources.getQuantityString(
							R.plurals.results_from_game, result.total, result.total
						)
					data.add(SearchProductsGameTitle(title, game.title))
					data.addAll(viewModels)
					recordLoaded(result.total, game.id, viewModels.size, data)
				}
			}
		}
		return data
	}
	
	
}
