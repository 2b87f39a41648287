/*
 * Sign-up exception with the fixed message "IncorrectEmail" and no other data.
 */
package gg.beltaza.model.user.signup

class SignUpIncorrectEmailException : Exception("IncorrectEmail")
