/*
 * Holds one notification's display data; the message text and image URL may be absent, but the
 * order id may not.
 */
package app.notifications

import gg.beltaza.presentation.notifications.NotificationType

data class NotificationItem(
    val id: String,
    val title: String,
    val messageText: String?,
    val itemImageUrl: String?,
    val orderId: String,
    val notificationType: NotificationType,
    val formattedDate: String
)
