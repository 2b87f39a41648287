/*
 * Compares SettingsItem values for DiffUtil: rows match when their names are equal, and contents
 * count as unchanged only for the same instance, so an equal but newly built item is still
 * rebound.
 */
package app.settings

import androidx.recyclerview.widget.DiffUtil
import gg.beltaza.presentation.settings.SettingsItem

object SettingsItemDiffCallback : DiffUtil.ItemCallback<SettingsItem>() {

    override fun areItemsTheSame(
        oldItem: SettingsItem,
        newItem: SettingsItem,
    ): Boolean = oldItem.name == newItem.name

    override fun areContentsTheSame(
        oldItem: SettingsItem,
        newItem: SettingsItem,
    ): Boolean = oldItem === newItem
}
