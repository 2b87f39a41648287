/*
 * Pairs a chat message's text with the order it belongs to.
 */
package app.notification.model

data class ChatMessage(
    val text: String,
    val orderId: String
)
