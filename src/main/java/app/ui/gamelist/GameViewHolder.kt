/*
 * Looks up the icon, title and logo views of a game_item row once, and forwards taps to the
 * callback with the GameViewModel the adapter last set.
 */
package app.ui.gamelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import gg.beltaza.R

class GameViewHolder(itemView: View, private val onClick: (GameViewModel) -> Unit) : RecyclerView.ViewHolder(itemView) {

    var game: GameViewModel? = null
    val iconView: ImageView = itemView.findViewById(R.id.game_icon_image)
    val titleView: TextView = itemView.findViewById(R.id.game_item_text)
    val logoView: ImageView = itemView.findViewById(R.id.game_logo_image)

    init {
        // Before the first bind, game is null and a tap does nothing.
        itemView.setOnClickListener { game?.let { onClick(it) } }
    }

    companion object {
        private const val VIEW_TYPE = 0
    }
}
