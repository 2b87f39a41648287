/*
 * Decodes a posted message with two required strings. type and value have no backing fields, so
 * serialization reads and writes only action and payload.
 */
package deeplink

import kotlinx.serialization.Serializable

/**
 * A message an order page posts through appInterface: what to do and its text. The pages send
 * {"action": ..., "payload": ...}; some screens read the two as type and value.
 */
@Serializable
data class DeeplinkMessage(
    val action: String,
    val payload: String
) {
    val type: String get() = action

    val value: String get() = payload
}

typealias Deeplink = DeeplinkMessage
