/*
 * One deserialized product page: the items plus a separately reported total count.
 */
package gg.beltaza.model.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductListResponseWrapper(
    val result: List<Product>,
    val total: Int
)
