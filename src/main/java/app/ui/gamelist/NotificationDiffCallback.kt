package app.ui.gamelist

import androidx.recyclerview.widget.DiffUtil

import app.notifications.NotificationItem

object NotificationDiffCallback : DiffUtil.ItemCallback<NotificationItem>() {
    override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean {
        // Same item means equal image URL; same contents means equal id, so other field changes
        // skip rebinding.
        return oldItem.itemImageUrl == newItem.itemImageUrl
    }

    override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean {
        return oldItem.id == newItem.id
    }
}
