/*
 * Sign-up exception with the fixed message "Unknown", capitalised unlike the sign-in one.
 */
package gg.beltaza.model.user.signup

class SignUpUnknownException : Exception("Unknown")
