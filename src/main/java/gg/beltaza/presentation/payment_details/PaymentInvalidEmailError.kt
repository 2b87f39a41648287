/*
 * Thrown by createOrder when the chosen email fails the address pattern.
 */
package gg.beltaza.presentation.payment_details

class PaymentInvalidEmailError : PaymentDetailsError()
