/*
 * One product review; all three strings are required during deserialization.
 */
package gg.beltaza.model.product

import kotlinx.serialization.Serializable

@Serializable
data class Review(
    val title: String,
    val author: String,
    val review: String
)
