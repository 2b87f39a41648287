/*
 * Sealed base for promo-code failures; as an Exception, each subclass can be thrown.
 */
package gg.beltaza.model.promocode

sealed class ApplyPromoCodeError: Exception()
