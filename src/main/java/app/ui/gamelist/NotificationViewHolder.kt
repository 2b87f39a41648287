/*
 * Looks up the six views of a notification_item row once, at construction, and forwards taps to
 * the callback with the NotificationItem the adapter last stored in notification.
 */
package app.ui.gamelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import gg.beltaza.R

import app.notifications.NotificationItem

class NotificationViewHolder(
    itemView: View,
    private val onClick: (NotificationItem) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    var notification: NotificationItem? = null
    /**
     * The adapter shows or hides this whole block depending on whether the item has message text.
     */
    val messageContainer: android.view.View = itemView.findViewById(R.id.notification_item_message_container)
    val messageText: android.widget.TextView = itemView.findViewById(R.id.notification_item_message_text)
    val titleView: TextView = itemView.findViewById(R.id.notification_item_title)
    val dateText: TextView = itemView.findViewById(R.id.notification_item_date)
    val imageView: ImageView = itemView.findViewById(R.id.notification_item_image)
    val typeIcon: ImageView = itemView.findViewById(R.id.notification_item_type)

    init {
        // A tap before the first bind, while notification is still null, calls nothing.
        itemView.setOnClickListener { notification?.let(onClick) }
    }

    companion object {
        private const val VIEW_TYPE = 0
    }
}
