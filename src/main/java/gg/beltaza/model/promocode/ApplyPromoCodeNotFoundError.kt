/*
 * Payload-free promo-code failure, told apart from others only by its type.
 */
package gg.beltaza.model.promocode

class ApplyPromoCodeNotFoundError : ApplyPromoCodeError()
