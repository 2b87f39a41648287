/*
 * Describes a notification's serialized shape, mapping snake_case JSON keys onto Kotlin properties
 * through nested data and message-data objects.
 */
package app.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Notification(
    val id: String,
    @SerialName("created_at") val createdAt: String,
    val type: String,
    val data: Data
) {
    @Serializable
    data class Data(
        @SerialName("message_data") val messageData: MessageData
    )

    /**
     * Text and picture may be null, but the order value cannot be.
     */
    @Serializable
    data class MessageData(
        @SerialName("order") val orderId: String,
        val text: String?,
        @SerialName("picture_og") val picture: String?
    )
}
