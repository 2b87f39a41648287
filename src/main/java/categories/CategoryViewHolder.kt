/*
 * Looks up the category name and background views once, when the holder is created, so binding
 * needs no further searches.
 */
package categories

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gg.beltaza.R

class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val categoryName: TextView = itemView.findViewById(R.id.category_item_name)
    val categoryImage: View = itemView.findViewById(R.id.category_item_background)
}
