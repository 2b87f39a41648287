/*
 * Shows GameViewModel rows inflated from game_item and diffed by GameDiffCallback. Each
 * GameViewHolder gets the click callback once, when it is created, and each bind fills the title,
 * logo and icon.
 */
package app.ui.gamelist

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load

import gg.beltaza.R

import androidx.recyclerview.widget.ListAdapter

class GameListAdapter(
    private val onClick: (GameViewModel) -> Unit
) : ListAdapter<GameViewModel, GameViewHolder>(GameDiffCallback) {

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val item = getItem(position)
        // This is set before the views are filled, so the holder's click listener reports the item
        // now bound and not the one the recycled holder showed before.
        holder.game = item

        holder.titleView.text = item.title

        holder.logoView.load(item.itemUrl)

        holder.iconView.load(item.iconUrl)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.game_item, parent, false)
        return GameViewHolder(view, onClick)
    }
}
