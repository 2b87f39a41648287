package search

import gg.beltaza.model.product.ProductListResponseWrapper
import kotlinx.serialization.Serializable

/**
 * Results of a search across games, keyed by game id as a string.
 */
@Serializable
data class SearchProductsResponse(
    val result: Map<String, ProductListResponseWrapper>
)
