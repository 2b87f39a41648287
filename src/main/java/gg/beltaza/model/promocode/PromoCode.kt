/*
 * Serializable promo code; its type is read and written as an integer code.
 */
package gg.beltaza.model.promocode

import kotlinx.serialization.Serializable

@Serializable
data class PromoCode(
    val id: Int,
    val code: String,
    val type: PromoCodeType,
    val value: Double,
)
