/*
 * Promo-code failure carrying its explanation as text in msg.
 */
package gg.beltaza.model.promocode

class ApplyPromoCodeMessageError(
    val msg: String,
) : ApplyPromoCodeError()
