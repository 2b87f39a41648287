/*
 * Promo-code kinds, serialized by integer code rather than by name, so codes must stay unique.
 */
package gg.beltaza.model.promocode

import kotlinx.serialization.Serializable

@Serializable(with = PromoCodeTypeSerializer::class)
enum class PromoCodeType(val code: Int) {
    Percent(1),
    Fix(2),
}
