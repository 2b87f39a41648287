/*
 * Shows one product row: bind fills the text fields and starts loading both images, and the click
 * listener reports the product most recently bound.
 */
package app.productlist

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import gg.beltaza.R
import gg.beltaza.presentation.productlist.ProductViewModel
import app.databinding.ProductItemBinding

class ProductViewHolder(
        val binding: ProductItemBinding,
        val onClick: (ProductViewModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }

    /**
     * Null until the first bind, so taps before then do nothing; rebinding replaces it as the row
     * is recycled.
     */
    var product: ProductViewModel? = null

    init {
        // Registered once per holder, not per bind, so a recycled row reports whichever product it
        // currently shows.
        itemView.setOnClickListener {
            product?.let { item -> onClick(item) }
        }
    }

    fun bind(product: ProductViewModel) {
        this.product = product

        // The advantage container is hidden when there is no advantage text, so a recycled row
        // does not keep a previous product's badge.
        if (product.advantage != null) {
            binding.productAdvantageContainer.visibility = View.VISIBLE
            binding.advantage.text = product.advantage
        } else {
            binding.productAdvantageContainer.visibility = View.GONE
        }
        binding.title.text = product.title
        binding.originalPrice.apply {
            // Or-ing the flag keeps the view's other paint flags and shows the original price
            // struck through.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            text = product.formattedOriginalPrice
        }
        binding.price.text = product.formattedPrice

        with(binding.productBackgroundImage) {
            // The background shows picture_bg while loading and on failure.
            context.imageLoader.enqueue(ImageRequest.Builder(context)
                    .data(product.backgroundImageUrl)
                    .target(this)
                    .placeholder(R.drawable.picture_bg)
                    .error(R.drawable.picture_bg)
                    .build())
        }

        with(binding.productLogoImage) {
            // The logo has no placeholder, only picture_item on error.
            context.imageLoader.enqueue(ImageRequest.Builder(context)
                    .data(product.logoImageUrl)
                    .target(this)
                    .error(R.drawable.picture_item)
                    .build())
        }
    }
}
