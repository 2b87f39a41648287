/*
 * Supplies one fixed row inflated from game_list_header, and binding does nothing because the
 * layout carries no data that changes per item.
 */
package app.ui.gamelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import gg.beltaza.R

class GameListHeaderAdapter : RecyclerView.Adapter<GameListHeaderAdapter.HeaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.game_list_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        // data is fixed
    }

    /**
     * There is always exactly one item, so the header appears once and onBindViewHolder only ever
     * sees position 0.
     */
    override fun getItemCount(): Int = 1
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
