package app.network.api

import gg.beltaza.model.game.Category
import gg.beltaza.model.game.Game
import gg.beltaza.model.product.ProductDetails
import gg.beltaza.model.product.ProductListResponseWrapper
import gg.beltaza.model.user.Region
import search.SearchProductsPagingParams
import search.SearchProductsResponse

// Service for game-related operations
interface GameService {
    // Base game methods
    suspend fun getGames(): List<Game>

    /**
     * Unlike getGameDetailUrl, the icon URL may be null, so callers need their own fallback.
     */
    fun getGameIconUrl(game: Game): String?

    fun getGameDetailUrl(game: Game): String

    /**
     * Looks the product up by id and suspends, while the icon and detail URLs are read from a Game
     * already in hand without suspending. The result, the product's JSON, is never null.
     */
    suspend fun getRawProductDetails(productId: Int): String
    
    // Category related methods
    suspend fun getGameCategories(): List<Category>
    
    // Product search related methods
    suspend fun searchGameProducts(
        query: String,
        gameId: Int,
        region: Region,
        offset: Int
    ): ProductListResponseWrapper
    
    // Filtered search methods
    suspend fun filterGameProducts(
        query: String,
        filters: List<SearchProductsPagingParams>,
        region: Region
    ): SearchProductsResponse
    
    // Product list methods
    suspend fun listGameProducts(
        gameId: Int,
        categoryId: Int?,
        region: Region,
        offset: Int
    ): ProductListResponseWrapper
    
    // Product details methods
    suspend fun getGameProductDetails(productId: Int): ProductDetails
    
    // Helper methods
    fun getStorageUrl(path: String?): String?
}
