/*
 * Records an order's status change as old and new raw integer values.
 */
package app.notification.model

data class NotificationMessage(
    val orderId: String,
    val oldStatusRawValue: Int,
    val newStatusRawValue: Int
)
