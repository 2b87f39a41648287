package app.ui.gamelist

import androidx.recyclerview.widget.DiffUtil

import app.notifications.NotificationItem

object NotificationDiffCallback : DiffUtil.ItemCallback<NotificationItem>() {
    override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean {
        // Same item means equal id; same contents means every field is equal, so a changed text,
        // image or date is bound again.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean {
        return oldItem == newItem
    }
}
