/*
 * Shows a list of SettingsItem rows in a RecyclerView: ListAdapter diffs each submitted list
 * through SettingsItemDiffCallback, and each row is inflated from settings_item and wrapped in a
 * SettingsViewHolder that receives the click callback.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import gg.beltaza.R
import gg.beltaza.presentation.settings.SettingsItem

class SettingsAdapter(
    private val onClick: (item: SettingsItem) -> Unit,
) : ListAdapter<SettingsItem, SettingsViewHolder>(SettingsItemDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SettingsViewHolder =
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.settings_item, parent, false)
            .run {
                SettingsViewHolder(this, onClick)
            }

    override fun onBindViewHolder(
        holder: SettingsViewHolder,
        position: Int,
    ) {
        // Storing the item on the holder lets its click listener report whichever item is bound
        // now, since holders are reused across positions.
        getItem(position).also {
            holder.item = it
            holder.titleView.text = it.name
        }
    }
}
