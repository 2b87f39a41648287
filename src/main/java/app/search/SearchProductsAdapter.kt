/*
 * Shows one mixed list in which each item's runtime class picks its row: a game header, a product,
 * a load-more row or a description text. setItems swaps the whole list, getItemViewType classifies
 * an item, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts
 * the item by the holder it got. The type checks and the casts must stay in step, since a mismatch
 * throws. Product taps go to onClick, and load-more taps send onLoadMore the row's bound Int and
 * its adapter position.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductItemBinding
import app.databinding.TextOnlyBinding
import app.databinding.TitleValueRowBinding
import app.databinding.TwoTextViewsBinding
import app.productlist.ProductViewHolder
import gg.beltaza.R
import gg.beltaza.presentation.productlist.ProductViewModel

/**
 * Defines view holder types for displaying a list of [SearchProductsGameTitle]
 * interspersed with [ProductViewModel], load-more and description rows, and handles click events for them.
 */
class SearchProductsAdapter(
  val onClick: (ProductViewModel) -> Unit,
  val onLoadMore: (Pair<Int, Int>) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  val items: ArrayList<Any> = ArrayList()

  /**
   * Each binding field is reassigned on every onCreateViewHolder of its kind, so it refers only to
   * the most recently created row of that kind.
   */
  lateinit var gameTitleBinding: TitleValueRowBinding
  lateinit var binding: ProductItemBinding
  lateinit var loadMoreBinding: TextOnlyBinding
  lateinit var searchDescBinding: TwoTextViewsBinding

  /**
   * Reports removal of every old row and then insertion of every new one, so no old row survives
   * even when sizes match; an empty old list removes a zero-length range.
   */
  fun setItems(newData: List<Any>) {
    val oldDataSize = items.size
    items.clear()
    notifyItemRangeRemoved(0, oldDataSize)
    items.addAll(newData)
    notifyItemRangeInserted(0, newData.size)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  // View types: 0 game title, 1 product, 2 load more, 3 search description
  override fun getItemViewType(position: Int): Int {
    // Any item that is none of these four classes throws here, so setItems must receive only such
    // items.
    val typeAtPos = items[position]
    return when (typeAtPos) {
      is SearchProductsGameTitle -> 0
      is ProductViewModel -> 1
      is Int -> 2
      is String -> 3
      else -> throw IllegalArgumentException("Invalid type of data $position")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val dataAtPos = items[position]
    // The load-more branch stores the item's Int in the holder, and its click handler later
    // reports that value.
    when (holder) {
      is GameTitleViewHolder -> (dataAtPos as SearchProductsGameTitle).apply {
        holder.gameTitleView.text = gameTitle
        holder.resultsCountView.text = resultsCountText
      }
      is ProductViewHolder -> holder.bind(dataAtPos as ProductViewModel)
      is LoadMoreViewHolder -> (dataAtPos as Int).apply { holder.position = this }
      is DescriptionViewHolder -> holder.descriptionView.text = dataAtPos as String
      else -> throw IllegalArgumentException()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> {
        // attachToParent is false because RecyclerView attaches row views itself.
        gameTitleBinding = TitleValueRowBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.search_products_header, parent, false))
        GameTitleViewHolder(gameTitleBinding)
      }
      1 -> {
        binding = ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        ProductViewHolder(binding, onClick)
      }
      2 -> {
        loadMoreBinding =
          TextOnlyBinding.bind(LayoutInflater.from(parent.context)
            .inflate(R.layout.search_products_load_more_view, parent, false)
          )
        LoadMoreViewHolder(loadMoreBinding, onLoadMore)
      }
      3 -> {
        searchDescBinding = TwoTextViewsBinding.bind(
          LayoutInflater.from(parent.context).inflate(R.layout.search_products_search_description, parent, false)
        )
        DescriptionViewHolder(searchDescBinding)
      }
      else -> throw IllegalArgumentException("Invalid view type")
    }
  }

  /**
   * T names the item type a holder shows; DescriptionViewHolder extends RecyclerView.ViewHolder
   * directly instead.
   */
  abstract class ItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

  class LoadMoreViewHolder(
    loadMoreBinding: TextOnlyBinding,
    val onLoadMore: (Pair<Int, Int>) -> Unit
  ) : ItemViewHolder<Int>(loadMoreBinding.rootView) {

    /**
     * Null until the row is first bound.
     */
    var position: Int? = null

    init {
      loadMoreBinding.rootView.setOnClickListener {
        // An unbound row reports 0 as the first value; the second is the row's place in the list.
        onLoadMore.invoke(Pair(position ?: INITIAL_VALUE, bindingAdapterPosition))
      }
    }

    companion object {
      const val INITIAL_VALUE = 0
    }
  }

  /**
   * The game title goes into the binding's valueView and the count text into its titleView.
   */
  class GameTitleViewHolder(gameTitleBinding: TitleValueRowBinding) : ItemViewHolder<SearchProductsGameTitle>(gameTitleBinding.rootLayout) {
    val gameTitleView: TextView = gameTitleBinding.valueView
    val resultsCountView: TextView = gameTitleBinding.titleView
  }

  class DescriptionViewHolder(binding: TwoTextViewsBinding) : RecyclerView.ViewHolder(binding.root) {
    val descriptionView: TextView = binding.subtitleView
  }
}
