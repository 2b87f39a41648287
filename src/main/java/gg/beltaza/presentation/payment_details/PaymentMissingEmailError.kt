/*
 * Thrown by createOrder when the chosen email is null or empty.
 */
package gg.beltaza.presentation.payment_details

class PaymentMissingEmailError : PaymentDetailsError()
