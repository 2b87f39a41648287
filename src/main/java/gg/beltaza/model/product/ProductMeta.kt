/*
 * Both estimated times stay raw strings; nothing here parses them.
 */
package gg.beltaza.model.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductMeta(
    val estimatedCompletionsTime: String,
    val estimatedStartTime: String
)
