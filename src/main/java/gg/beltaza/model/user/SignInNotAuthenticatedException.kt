/*
 * Exception for a failed sign-in that carries whatever message the caller passes.
 */
package gg.beltaza.model.user

class SignInNotAuthenticatedException(message: String) : Exception(message)
