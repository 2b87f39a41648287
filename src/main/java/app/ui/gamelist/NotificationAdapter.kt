/*
 * Binds paged NotificationItem values into notification_item rows, and on each bind sets the
 * title, the image, a type icon, an optional message block and the date. Every bind resets each of
 * these views, because holders are reused across items.
 */
package app.ui.gamelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import coil.load

import gg.beltaza.R

import app.notifications.NotificationItem
import gg.beltaza.presentation.notifications.NotificationType

class NotificationAdapter(
    private val onClick: (NotificationItem) -> Unit
) : PagingDataAdapter<NotificationItem, NotificationViewHolder>(NotificationDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.notification_item, parent, false)
        return NotificationViewHolder(view, onClick)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // getItem returns null for a paging placeholder, and the !! then throws, so every bound
        // position needs a loaded item.
        val item = getItem(position)!!
        holder.notification = item
        holder.titleView.text = item.title
        
        holder.imageView.load(item.itemImageUrl) {
            placeholder(R.drawable.notification_placeholder)
            error(R.drawable.notification_placeholder)
            
        }

        // With no else branch, this when must list every NotificationType, so a new type needs an
        // icon here. Four order states share notification_status_updated.
        val typeIconRes = when (item.notificationType) {
            NotificationType.orderExecutorChanged -> R.drawable.notification_status_updated
            NotificationType.orderInProgress -> R.drawable.notification_pro_player
            NotificationType.orderInSearch -> R.drawable.notification_status_updated
            NotificationType.orderInCheck -> R.drawable.notification_status_updated
            NotificationType.orderIsProcessed -> R.drawable.notification_status_updated
            NotificationType.newMessage -> R.drawable.notification_new_message
        }
        holder.typeIcon.setImageResource(typeIconRes)

        item.messageText?.let { messageText: String ->
            holder.messageContainer.visibility = View.VISIBLE
            holder.messageText.text = messageText
        } ?: run {
            holder.messageContainer.visibility = View.GONE
            // Clearing the text as well stops a recycled row from keeping the previous item's
            // message while it is hidden.
            holder.messageText.text = null
        }

        holder.dateText.text = item.formattedDate
    }
}
