/*
 * Carries one exception's name, reason and call stack as comparable data.
 */
package app.capture

data class CaughtException(val name: String, val reason: String, val callStack: List<String>)
