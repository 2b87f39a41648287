/*
 * Sign-in exception whose message is always the fixed text "unknown".
 */
package gg.beltaza.model.user

class SignInUnknownException : Exception("unknown")
