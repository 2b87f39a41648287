package view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A custom [RecyclerView.ItemDecoration] that applies configurable spacing
 * around list items.
 *
 * This decoration allows you to define top, left, right, and bottom spacing in dp,
 * and optionally include spacing at the top of the first item using [includeEdge].
 *
 * Use this to control layout spacing consistently across items.
 *
 * @property topSpacing Spacing in dp to apply above each item (or first item if [includeEdge] = 1).
 * @param leftSpacing Left margin in dp.
 * @param rightSpacing Right margin in dp.
 * @param bottomSpacing Bottom margin in dp (default is 16).
 * @param includeEdge Whether to include top spacing only on the first item (default = 1).
 */
class SpacingItemDecoration(
    private val topSpacing: Int,
    private val leftSpacing: Int,
    private val rightSpacing: Int,
    private val bottomSpacing: Int = 16,
    private val includeEdge: Int = 1
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Falls back to -1 when there is no holder. absoluteAdapterPosition itself returns
        // RecyclerView.NO_POSITION (-1) for items without a position, so these never count as
        // first.
        val position = parent.getChildViewHolder(view)?.absoluteAdapterPosition ?: RecyclerView.NO_POSITION

        // An includeEdge of 1 gives top spacing only to position 0. A value of 0 gives it to every
        // item. Any other value leaves top untouched.
        when {
            position == 0 && includeEdge == 1 -> {
                outRect.top = view.dpToPx(topSpacing)
            }
            includeEdge == 0 -> {
                outRect.top = view.dpToPx(topSpacing)
            }
        }

        // Side and bottom spacing apply to every item, whatever its position or includeEdge.
        outRect.left = view.dpToPx(leftSpacing)
        outRect.right = view.dpToPx(rightSpacing)
        outRect.bottom = view.dpToPx(bottomSpacing)
    }
}
