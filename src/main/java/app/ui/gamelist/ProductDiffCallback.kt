/*
 * Lets the paging adapter match ProductViewModel rows by id, and rebinds a matched row whenever ==
 * reports a difference.
 */
package app.ui.gamelist

import androidx.recyclerview.widget.DiffUtil

import gg.beltaza.presentation.productlist.ProductViewModel

object ProductDiffCallback : DiffUtil.ItemCallback<ProductViewModel>() {
    override fun areItemsTheSame(oldItem: ProductViewModel, newItem: ProductViewModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ProductViewModel, newItem: ProductViewModel): Boolean {
        return oldItem == newItem
    }
}
