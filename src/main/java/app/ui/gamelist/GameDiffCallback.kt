/*
 * Lets DiffUtil match GameViewModel rows by id, and skip rebinding only when data-class equality
 * finds every property equal.
 */
package app.ui.gamelist

import androidx.recyclerview.widget.DiffUtil

object GameDiffCallback : DiffUtil.ItemCallback<GameViewModel>() {
    override fun areItemsTheSame(oldItem: GameViewModel, newItem: GameViewModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: GameViewModel, newItem: GameViewModel): Boolean {
        return oldItem == newItem
    }
}
