/*
 * Shows paged ProductViewModel rows, diffed by ProductDiffCallback, through view binding. Each new
 * ProductViewHolder gets its own ProductItemBinding and the click callback, and filling the row is
 * left to ProductViewHolder.bind.
 */
package app.ui.gamelist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter

import gg.beltaza.presentation.productlist.ProductViewModel

import app.databinding.ProductItemBinding
import app.productlist.ProductViewHolder

class ProductAdapter(private val onClick: (ProductViewModel) -> Unit
) : PagingDataAdapter<ProductViewModel, ProductViewHolder>(ProductDiffCallback) {

    private lateinit var binding: ProductItemBinding


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        binding = ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // A null item here means a paging placeholder, and the !! turns it into an exception.
        val item = getItem(position)!!
        holder.bind(item)
    }

}
