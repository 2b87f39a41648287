/*
 * Binds categories to rows that show a title and an image, highlighting at most one selected row.
 * Items are diffed by id for identity and by equality for content. A row click goes through
 * MultiActionClickListener with 2 and the item; it moves the highlight and then passes the item to
 * onClick.
 */
package gg.beltaza.presentation.categorylist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import categories.CategoryViewHolder
import category.CategoryViewModel

import app.bottomnav.MultiActionClickListener

import gg.beltaza.R

class CategoryListAdapter(
    val onClick: (CategoryViewModel) -> Unit
) : ListAdapter<CategoryViewModel, CategoryViewHolder>(DIFF_CALLBACK) {

    /**
     * -1 means no row is highlighted yet.
     */
    var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.category_item, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.categoryName.text = item.title

        holder.itemView.setOnClickListener(
            MultiActionClickListener({ _: CategoryViewModel ->
                notifyItemChanged(selectedPosition)
                // Uses the holder's current position rather than the bound one, since the row may
                // have moved; rebinding the old and new rows moves the highlight.
                selectedPosition = holder.absoluteAdapterPosition
                notifyItemChanged(selectedPosition)
                onClick(item)
            }, 2, item)
        )

        // Set on every bind so a recycled holder drops a highlight left from an earlier row.
        holder.categoryImage.isSelected = selectedPosition == position
    }

    class CategoryDiffCallback : DiffUtil.ItemCallback<CategoryViewModel>() {
        override fun areItemsTheSame(oldItem: CategoryViewModel, newItem: CategoryViewModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CategoryViewModel, newItem: CategoryViewModel): Boolean {
            // Uses CategoryViewModel's equals; when it reports a difference the row is rebound.
            return oldItem == newItem
        }
    }
    companion object {
        val DIFF_CALLBACK = CategoryDiffCallback()
    }

}
