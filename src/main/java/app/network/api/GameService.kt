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
     * Unlike getGameSlug, the title may be null, so callers need their own fallback text.
     */
    fun getGameTitle(game: Game): String?

    fun getGameSlug(game: Game): String

    /**
     * Looks the game up by id and suspends, while title and slug are read from a Game already in
     * hand without suspending. The result is never null.
     */
    suspend fun getGameName(id: Int): String
    
    // Category related methods
    suspend fun getGameCategories(): List<Category>
    
    // Product search related methods
    suspend fun searchGameProducts(
        query: String,
        page: Int,
        region: Region,
        pageSize: Int
    ): ProductListResponseWrapper
    
    // Filtered search methods
    suspend fun filterGameProducts(
        query: String,
        filters: List<SearchProductsPagingParams>,
        region: Region
    ): SearchProductsResponse
    
    // Product price methods
    suspend fun getGameProductPrice(
        productId: Int,
        variantId: Int?,
        region: Region,
        quantity: Int
    ): ProductListResponseWrapper
    
    // Product details methods
    suspend fun getGameProductDetails(productId: Int): ProductDetails
    
    // Helper methods
    fun normalizeGameName(name: String?): String?
}
