/*
 * Serves game, category and product data from the product service, adding in-memory caching and
 * URL building. Games and categories are held in lists filled on first call. Parsed and raw
 * product details are memoized per product id in two maps. URL helpers prefix the service base
 * URL, and search, filter and list calls pass straight through uncached.
 */
package gg.beltaza.model.game

import app.network.api.GameService
import app.network.api.ProductService
import gg.beltaza.model.product.ProductDetails
import gg.beltaza.model.product.ProductListResponseWrapper
import gg.beltaza.model.user.Region
import search.SearchProductsPagingParams
import search.SearchProductsResponse

class GameRepositoryImpl(
    private val networkDataSource: ProductService
) : GameService {
    /**
     * Raw text and parsed details are cached separately, so fetching one form never fills the
     * other.
     */
    private val rawProductDetailsCache = mutableMapOf<Int, String>()
    private val productDetailsCache = mutableMapOf<Int, ProductDetails>()

    private var games = emptyList<Game>()
    private var categories = emptyList<Category>()

    override suspend fun getGames(): List<Game> {
        // Emptiness doubles as the not-loaded marker, so an empty list from the service is fetched
        // again on every call.
        if (games.isNotEmpty()) return games
        games = networkDataSource.getGames()
        return games
    }

    override suspend fun getGameCategories(): List<Category> {
        if (categories.isNotEmpty()) return categories
        categories = networkDataSource.getCategories()
        return categories
    }

    override fun getGameIconUrl(game: Game): String {
        val logoPlainUrl = game.logoPlainUrl
        // The logo path is appended to the base URL as is; without one, game id 7 yields base +
        // /images/games/icons/7.svg.
        return if (logoPlainUrl != null) {
            "${networkDataSource.getBaseUrl()}$logoPlainUrl"
        } else {
            "${networkDataSource.getBaseUrl()}/images/games/icons/${game.id}.svg"
        }
    }

    /**
     * A null path gives null; path /a.png gives base + /storage/a.png.
     */
    override fun getStorageUrl(path: String?): String? =
        path?.let { "${networkDataSource.getBaseUrl()}/storage$path" }

    override suspend fun getGameProductDetails(productId: Int): ProductDetails {
        // Entries are never evicted, so details stay as first fetched for the repository's
        // lifetime.
        return productDetailsCache[productId] ?: run {
            networkDataSource.getProductDetails(productId).also {
                productDetailsCache[productId] = it
            }
        }
    }

    override suspend fun getRawProductDetails(
        productId: Int
    ): String = rawProductDetailsCache[productId] ?: run {
        networkDataSource.getRawProductDetails(productId).also {
            rawProductDetailsCache[productId] = it
        }
    }

    override fun getGameDetailUrl(game: Game): String {
        return networkDataSource.getBaseUrl() + game.detail_mobile
    }

    override suspend fun filterGameProducts(
        query: String,
        filters: List<SearchProductsPagingParams>,
        region: Region,
    ): SearchProductsResponse {
        return networkDataSource.filterProducts(query, filters, region)
    }

    override suspend fun searchGameProducts(
        query: String,
        gameId: Int,
        region: Region,
        offset: Int
    ): ProductListResponseWrapper {
        return networkDataSource.searchProducts(query, gameId, region, offset)
    }

    override suspend fun listGameProducts(
        gameId: Int,
        categoryId: Int?,
        region: Region,
        offset: Int
    ): ProductListResponseWrapper {
        return networkDataSource.listProducts(gameId, categoryId, region, offset)
    }
}
