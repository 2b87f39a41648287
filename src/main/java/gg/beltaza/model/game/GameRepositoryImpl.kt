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
     * Both caches keep entries for the life of this object. A fetch that throws stores nothing, so
     * the next call tries again.
     */
    private val rawProductDetailsCache = mutableMapOf<Int, String>()
    private val productDetailsCache = mutableMapOf<Int, ProductDetails>()

    private var games = emptyList<Game>()
    private var categories = emptyList<Category>()

    /**
     * An empty list counts as not loaded, here and in getCategoryList, so an empty result is
     * fetched again on every call.
     */
    override suspend fun getGames(): List<Game> {
        if (games.isNotEmpty()) return games
        games = networkDataSource.getGames()
        return games
    }

    override suspend fun getGameCategories(): List<Category> {
        if (categories.isNotEmpty()) return categories
        categories = networkDataSource.getCategories()
        return categories
    }

    /**
     * Builds a URL from the base URL. It uses the game's own path when one is set, and otherwise
     * an icon path built from its id.
     */
    override fun getGameTitle(game: Game): String {
        val logoPlainUrl = game.logoPlainUrl
        return if (logoPlainUrl != null) {
            "${networkDataSource.getBaseUrl()}$logoPlainUrl"
        } else {
            "${networkDataSource.getBaseUrl()}/images/games/icons/${game.id}.svg"
        }
    }

    /**
     * The argument is appended right after "/storage", so it must bring its own leading slash.
     */
    override fun normalizeGameName(s: String?): String? =
        s?.let { "${networkDataSource.getBaseUrl()}/storage$s" }

    override suspend fun getGameProductDetails(productId: Int): ProductDetails {
        return productDetailsCache[productId] ?: run {
            networkDataSource.getProductDetails(productId).also {
                productDetailsCache[productId] = it
            }
        }
    }

    override suspend fun getGameName(
        productId: Int
    ): String = rawProductDetailsCache[productId] ?: run {
        networkDataSource.getCategoryName(productId).also {
            rawProductDetailsCache[productId] = it
        }
    }

    override fun getGameSlug(game: Game): String {
        return networkDataSource.getBaseUrl() + game.detail_mobile
    }

    override suspend fun filterGameProducts(
        sortField: String,
        filters: List<SearchProductsPagingParams>,
        region: Region,
    ): SearchProductsResponse {
        return networkDataSource.filterProducts(sortField, filters, region)
    }

    override suspend fun searchGameProducts(
        query: String,
        categoryId: Int,
        region: Region,
        page: Int
    ): ProductListResponseWrapper {
        return networkDataSource.searchProducts(query, categoryId, region, page)
    }

    override suspend fun getGameProductPrice(
        productId: Int,
        optionId: Int?,
        region: Region,
        quantity: Int
    ): ProductListResponseWrapper {
        return networkDataSource.getProductPrice(productId, optionId, region, quantity)
    }
}
