/*
 * Shows the details of one product. onCreateView copies the navigation arguments into the view
 * model, sets the toolbar title and reports a view event. It inflates the layout only once and
 * keeps the binding when the view is recreated. It then starts a coroutine that requests the
 * details and collects them as a flow. Each emission fills the header, price, time estimates, row
 * sections, related products and reviews, hides any section without data, then swaps the progress
 * indicator for the content and binds the buy button. The lateinit view fields are assigned only
 * on that first inflation, and later calls reuse them along with the cached binding.
 */
package gg.beltaza.presentation.productdetails

import android.graphics.Outline
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import app.bottomnav.MultiActionClickListener
import app.databinding.MoreInfoItemBinding
import app.databinding.FragmentProductDetailsBinding
import app.databinding.TextBindingBase as TextBinding
import app.databinding.WhatYouGetBindingBase as WhatYouGetBinding
import app.ui.gamelist.ProductAdapter
import coil.load
import com.google.android.material.progressindicator.LinearProgressIndicator
import details.ActionButtonClickListener
import productdetails.ActionNavigationProductDetailsToRelatedProduct
import details.BaseFragment
import productdetails.ProductDetailsFragmentArgs
import gg.beltaza.R
import kotlinx.coroutines.launch
import view.SpacingItemDecoration
import view.setToolbarTitle
import view.showErrorToast

class ProductDetailsFragment : BaseFragment() {

    /**
     * Holds the last title shown, so a recreated view shows the title from loaded data rather than
     * the navigation argument. It stays null until a title is known.
     */
    private var productTitle: String? = null

    private lateinit var progressIndicator: LinearProgressIndicator
    private lateinit var verticalContainer: LinearLayout

    private lateinit var backgroundImageView: ImageView
    private lateinit var itemImageView: ImageView
    private lateinit var reviewsCountTextView: TextView
    private lateinit var originalPriceTextView: TextView
    private lateinit var priceTextView: TextView
    private lateinit var estimatedStartTimeTextView: TextView
    private lateinit var estimatedCompTimeTextView: TextView

    /**
     * Kept after the view is destroyed, so onCreateView returns the same root instead of inflating
     * again. The views, fields and listeners set up on first creation therefore survive.
     */
    private var binding: FragmentProductDetailsBinding? = null
    internal val viewModel by viewModels<ProductDetailsViewModel>()
    internal val args by navArgs<ProductDetailsFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view returned by the base class is ignored; this method returns its own binding
        // root.
        super.onCreateView(inflater, container, savedInstanceState)
        // Game and category must be set before the analytics parameters below read them.
        viewModel.game = args.args.game
        viewModel.category = args.args.category
        // The remembered title wins over the argument. For example, once data with title "X" has
        // loaded, a recreated view shows "X" even if the argument title differs or is null.
        val title = productTitle ?: args.args.title
        if (title != null) {
            setToolbarTitle(title)
            // For title "Boost" with a category but no game, the event carries "item name" and
            // "category name" only. It is reported on every onCreateView that has a title,
            // including recreations.
            val eventParams = mutableMapOf("item name" to title)
            viewModel.category?.let { eventParams["category name"] = it.title }
            viewModel.game?.let { eventParams["game name"] = it.title }
            viewModel.analytics.reportEvent("item_view", eventParams)
            productTitle = title
        }

        // This early return skips the launch below, so recreation never requests the data again.
        // The coroutine started on first creation keeps collecting in the fragment's
        // lifecycleScope.
        if (binding != null) {
            return binding!!.root
        }

        binding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        binding?.let { binding ->
            progressIndicator = binding.productDetailsProgressIndicator
            verticalContainer = binding.productDetailsVerticalContainer
            backgroundImageView = binding.productDetailsHeaderContainer.productDetailsBackgroundImage
            itemImageView = binding.productDetailsHeaderContainer.productDetailsItemImage
            reviewsCountTextView = binding.productDetailsHeaderContainer.productDetailsReviewsCountTextView
            val backgroundRadius =
                resources.displayMetrics.density * 36.0f
            backgroundImageView.clipToOutline = true
            // Only the top corners are rounded: the outline extends past the bottom edge by the radius.
            backgroundImageView.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    // With a 400 px tall view and a 72 px radius, the rectangle ends at 472, so
                    // its rounded bottom corners lie outside the view and are clipped away.
                    outline?.setRoundRect(
                        0,
                        0,
                        view!!.width,
                        (view.height + backgroundRadius).toInt(),
                        backgroundRadius,
                    )
                }
            }
            originalPriceTextView = binding.productDetailsPriceContainer.productDetailsOriginalPrice
            priceTextView = binding.productDetailsPriceContainer.productDetailsPrice
            estimatedStartTimeTextView = binding.productDetailsEstStartTimeValue
            estimatedCompTimeTextView = binding.productDetailsEstCompTimeValue

            binding.actionButton.setOnClickListener(
                ActionButtonClickListener(),
            )
        }

        // Started only on first inflation. The progress indicator stays up and the content stays
        // hidden until a non-null emission arrives.
        lifecycleScope.launch {
            progressIndicator.visibility = View.VISIBLE
            verticalContainer.visibility = View.GONE

            // A failed request, or data that doesn't map, shows the error instead of the content.
            val productDetails = try {
                // The result is converted with asFlow below, so each value it later emits runs the
                // whole block again.
                viewModel.getProductDetails(args.args.productId)
            } catch (e: Exception) {
                progressIndicator.visibility = View.GONE
                context?.let { showErrorToast(it) }
                return@launch
            }
            productDetails.asFlow().collect { data ->
                if (data == null) {
                    progressIndicator.visibility = View.GONE
                    context?.let { showErrorToast(it) }
                    return@collect
                }

                // Saved so a later recreation of the view shows this title.
                productTitle = data.title
                setToolbarTitle(data.title)
                backgroundImageView.load(data.backgroundImageUrl) {
                    placeholder(R.drawable.picture_bg)
                }
                itemImageView.load(data.itemImageUrl) {
                    placeholder(R.drawable.picture_item)
                }
                binding!!.productDetailsHeaderContainer.productDetailsAdvantage.apply {
                    // A null advantage hides the view, and this branch never makes it visible
                    // again.
                    if (data.advantage != null) {
                        text = data.advantage
                    } else {
                        visibility = View.GONE
                    }
                }
                priceTextView.text = data.price
                if (data.originalPrice != null) {
                    originalPriceTextView.apply {
                        // Adding the flag with "or" keeps a single strike-through when later
                        // emissions run this again.
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        text = data.originalPrice
                    }
                } else {
                    originalPriceTextView.visibility = View.GONE
                    // With no original price beside it, the price is centred.
                    priceTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                }

                if (data.estimatedStartTime != null) {
                    estimatedStartTimeTextView.text = data.estimatedStartTime
                } else {
                    binding!!.productDetailsEstStartContainer.visibility = View.GONE
                }

                if (data.estimatedCompletionsTime != null) {
                    estimatedCompTimeTextView.text = data.estimatedCompletionsTime
                } else {
                    binding!!.productDetailsEstCompTimeContainer.visibility = View.GONE
                }

                if (data.whatYouGetRows.isEmpty()) {
                    binding!!.productDetailsWhatYouGetContainer.visibility = View.GONE
                } else {
                    // A region change maps the data again: the rows shown before go first.
                    binding!!.productDetailsWhatYouGetContainer.run { removeViews(1, childCount - 1) }
                    data.whatYouGetRows.forEachIndexed { index, row ->
                        val rowBinding = WhatYouGetBinding.inflate(inflater)
                        // Rows are numbered from 1: ["a", "b"] shows "1" beside "a" and "2" beside
                        // "b".
                        rowBinding.primaryText.text = (index + 1).toString()
                        rowBinding.secondaryText.text = row
                        binding!!.productDetailsWhatYouGetContainer.addView(rowBinding.root)
                    }
                }

                if (data.requirementsRows.isEmpty()) {
                    binding!!.productDetailsRequirementsContainer.visibility = View.GONE
                } else {
                    // Same clearing as above, so repeated emissions do not duplicate requirement
                    // rows.
                    binding!!.productDetailsRequirementsContainer.run { removeViews(1, childCount - 1) }
                    data.requirementsRows.forEach { row ->
                        val rowBinding = TextBinding.inflate(inflater)

                        rowBinding.title.text = row
                        binding!!.productDetailsRequirementsContainer.addView(rowBinding.root)
                    }
                }

                // The count is formatted into the reviews_count string resource.
                reviewsCountTextView.text = getString(R.string.reviews_count, data.reviewsCount)

                if (data.relatedProducts.isEmpty()) {
                    binding!!.productDetailsRelatedProductsContainer.visibility = View.GONE
                } else {
                    // A click builds arguments from the clicked item and opens another instance of
                    // this screen for that product.
                    val adapter = ProductAdapter {
                        val productArgs = ProductDetailsArgs(
                            it.id,
                            it.title,
                            it.game,
                            it.category,
                            it.referralCode,
                        )
                        findNavController().navigate(
                            ActionNavigationProductDetailsToRelatedProduct(productArgs)
                        )
                    }
                    binding!!.productDetailsRelatedProductsRecycler.apply {
                        this.adapter = adapter
                        // Checking the count stops each new emission from stacking another spacing
                        // decoration.
                        if (itemDecorationCount == 0) addItemDecoration(
                            SpacingItemDecoration(16, 0, 0)
                        )
                    }
                    // A fresh adapter is set on each emission and given a static PagingData built
                    // from the list.
                    adapter.submitData(PagingData.from(data.relatedProducts))
                }

                if (data.moreInfoRows.isEmpty()) {
                    binding!!.productDetailsMoreInfoContainer.visibility = View.GONE
                } else {
                    // Same clearing as above, applied to the more-info section.
                    binding!!.productDetailsMoreInfoContainer.run { removeViews(1, childCount - 1) }
                    data.moreInfoRows.forEach { row ->
                        val rowBinding = MoreInfoItemBinding.inflate(inflater)
                        rowBinding.countText.text = row.countText
                        rowBinding.title.text = row.title
                        rowBinding.desc.text = row.desc
                        binding!!.productDetailsMoreInfoContainer.addView(rowBinding.root)
                    }
                }

                // The rate is shown exactly as delivered in the data.
                binding!!.reviewsScore.text =
                    data.trustpilotReviewsRate

                // The content becomes visible only after every section has been filled for this
                // emission.
                progressIndicator.visibility = View.GONE
                verticalContainer.visibility = View.VISIBLE

                // Rebound on each emission, so the listener holds the most recent product data.
                binding!!.productDetailsPriceContainer.productDetailsBuyButton.setOnClickListener(
                    MultiActionClickListener(
                        fragment = this@ProductDetailsFragment,
                        actionType = 3,
                        product = data,
                    )
                )
            }
        }

        // The binding is non-null here because the inflation above has just run.
        return binding!!.root
    }
}
