/*
 * A one-row RecyclerView adapter that shows the total match count as a plural string above the
 * search results. Setting totalPages does not notify the adapter, so the row shows a new value
 * only when it is bound again.
 */
package app.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gg.beltaza.R

/**
 * The one row above the results of a search in one game: how many products match in all, or
 * nothing while the count is not known yet.
 */
class HeaderAdapter : RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder>() {
    /**
     * Null until the count is known; the bound text is then null, so the row shows nothing.
     */
    var totalPages: Int? = null

    class HeaderViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * Always one row, even while the count is unknown.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_by_game_header, parent, false)
        // The layout's root must itself be a TextView, or this cast throws.
        return HeaderViewHolder(view as TextView)
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.textView.text = totalPages?.let {
            // The count is both the plural quantity and the format argument, e.g. 3 selects the
            // plural form for 3 and fills it with 3.
            holder.textView.resources.getQuantityString(R.plurals.search_results_total, it, it)
        }
    }
}
