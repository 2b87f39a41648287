/*
 * Holds one settings row's title view and the item bound to it; the click listener, set once in
 * init, passes the current item to the callback and does nothing while no item is bound.
 */
package app.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gg.beltaza.R
import gg.beltaza.presentation.settings.SettingsItem

class SettingsViewHolder(
    itemView: View,
    private val onClick: (item: SettingsItem) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    var item: SettingsItem? = null
    val titleView: TextView = itemView.findViewById(R.id.settings_item_title)

    init {
        itemView.setOnClickListener {
            item?.also(onClick)
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
