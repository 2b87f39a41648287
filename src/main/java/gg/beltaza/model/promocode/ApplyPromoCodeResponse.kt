/*
 * JSON outcome of applying a promo code; the is_available and promocode keys map to camelCase
 * properties, and promoCode and message may be null.
 */
package gg.beltaza.model.promocode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApplyPromoCodeResponse(
    @SerialName("is_available") val isAvailable: Boolean,
    @SerialName("promocode") val promoCode: PromoCode?,
    val message: String?,
)
