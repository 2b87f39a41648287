/*
 * Sealed exception type, so payment-details errors can be thrown and matched exhaustively.
 */
package gg.beltaza.presentation.payment_details

sealed class PaymentDetailsError: Exception()
