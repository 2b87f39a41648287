/*
 * Sign-up exception with the fixed message "EmailExists" and no other data.
 */
package gg.beltaza.model.user.signup

class SignUpEmailExistsException : Exception("EmailExists")
