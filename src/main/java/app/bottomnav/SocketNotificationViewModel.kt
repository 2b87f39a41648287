/*
 * Immutable display data for one socket notification; its orderId drives navigation to the order
 * tab.
 */
package app.bottomnav

internal data class SocketNotificationViewModel(
    val title: String,
    val text: String,
    val orderId: String,
    val statusIconId: Int
)
