/*
 * Declares catalogue lookups for categories, games, searches, paged listings and product details,
 * each returning a model type or a raw JSON string. All members but the base URL suspend, so
 * callers run them from a coroutine.
 */
package app.network.api

import gg.beltaza.model.game.Category
import gg.beltaza.model.game.Game
import gg.beltaza.model.product.ProductDetails
import gg.beltaza.model.product.ProductListResponseWrapper
import gg.beltaza.model.user.Region
import search.SearchProductsPagingParams
import search.SearchProductsResponse
import java.io.Serializable

// Service for product-related operations
interface ProductService {


    // Category related methods
    suspend fun getCategories(): List<Category>
    /**
     * Gives the product as a plain String, while getProductDetails gives the typed ProductDetails
     * model for the same kind of id.
     */
    suspend fun getRawProductDetails(id: Int): String
    
    // Product search related methods
    suspend fun searchProducts(
        query: String,
        gameId: Int,
        region: Region,
        offset: Int
    ): ProductListResponseWrapper
    
    // Filtered search methods
    suspend fun filterProducts(
        query: String,
        filters: List<SearchProductsPagingParams>,
        region: Region
    ): SearchProductsResponse
    
    // Product list methods
    suspend fun listProducts(
        gameId: Int,
        categoryId: Int?,
        region: Region,
        offset: Int
    ): ProductListResponseWrapper
    
    // Product details methods
    suspend fun getProductDetails(productId: Int): ProductDetails
    
    suspend fun getGames(): List<Game>
    
    /**
     * The only member that does not suspend, so it can be read outside a coroutine.
     */
    fun getBaseUrl(): String
}
