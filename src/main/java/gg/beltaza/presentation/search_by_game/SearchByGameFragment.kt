/*
 * Shows a searchable, paged list of products for the game passed in the navigation arguments.
 * Search text from the SearchView goes through onQueryTextChange into the view model, whose paging
 * flow is mapped item by item with productListViewModel and submitted to ProductAdapter. A
 * ConcatAdapter puts HeaderAdapter above the products, and each page update copies the paging
 * source's totalPages into the header. Tapping a product navigates to its details.
 */
package gg.beltaza.presentation.search_by_game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.map
import androidx.recyclerview.widget.ConcatAdapter
import app.databinding.FragmentSearchProductsBinding
import app.fragment.BaseInjectedFragment
import app.fragment.HeaderAdapter
import app.fragment.ProductDetailsAction
import app.fragment.SearchByGameFragmentArgs
import app.listeners.DelegatingTouchListener
import app.ui.gamelist.ProductAdapter
import gg.beltaza.R
import gg.beltaza.presentation.productdetails.ProductDetailsArgs
import gg.beltaza.presentation.productlist.ProductListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import view.SpacingItemDecoration
import view.setToolbarTitle

class SearchByGameFragment : BaseInjectedFragment() {
    /**
     * Kept for the fragment's lifetime, so a later onCreateView returns the same view with its
     * listeners and adapters still attached.
     */
    private var binding: FragmentSearchProductsBinding? = null

    private lateinit var headerAdapter: HeaderAdapter

    private val args: SearchByGameFragmentArgs by navArgs()

    private val viewModel: SearchByGameViewModel by viewModels()
    private val productListViewModel: ProductListViewModel by viewModels()

    /**
     * Holds only the newest search, replaced on every query change.
     */
    private var searchJob: Job? = null
    private lateinit var productListAdapter: ProductAdapter

    /**
     * Cancelling the previous job drops a search still waiting out its delay, so only the latest
     * text is searched, and stops the collector it started. Typed text waits 500 ms; a submitted
     * query searches at once.
     */
    private fun onQueryTextChange(newText: String, debounce: Boolean) = searchJob?.cancel()
        .run { searchJob = lifecycleScope.launch(Dispatchers.Main) { if (debounce) {
                    // wait for typing to pause before searching
                    delay(500) }
                // The text is set before refresh, so any reload that refresh starts sees the new
                // query.
                viewModel.searchText = newText
                productListAdapter.refresh()
                // Started as a child of searchJob, so it ends when that job is cancelled.
                launch {
                    // Each PagingData item is turned into a product view model before it reaches
                    // the adapter.
                    viewModel.pagingDataFlow.map { pagingData -> pagingData.map { productListViewModel.toProductViewModel(it) } }
                        .collect { productListAdapter.submitData(it) }
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        setToolbarTitle(this, getString(R.string.search_offers))

        // The title is still set on every call, but the setup below runs only on the first call.
        if (binding != null) return binding?.root!!
        binding = FragmentSearchProductsBinding.inflate(inflater, container)

        // Both view models get the game before the query listener is attached, so no search can
        // run without it.
        viewModel.game = args.game
        productListViewModel.game = args.game

        binding!!.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
              override fun onQueryTextSubmit(query: String): Boolean {
                  onQueryTextChange(query, false)
                  // Returning false leaves SearchView's own handling of the event in place.
                  return false
              }

            override fun onQueryTextChange(newText: String): Boolean {
                onQueryTextChange(newText, true)
                return false
            }
        })

        // Styles the SearchView's inner text field directly.
        val searchText = binding!!.searchView.findViewById<TextView>(R.id.search_src_text)
        searchText.setHintTextColor(this.resources.getColor(R.color.A8BBDB))
        searchText.setTextColor(resources.getColor(R.color.A8BBDB))
        searchText.typeface = resources.getFont(R.font.rubik_medium)


        productListAdapter = ProductAdapter {
            // Copies the clicked item's fields into the details arguments.
            val product = ProductDetailsArgs(it.id, it.title, it.game, it.category, it.referralCode)
            findNavController().navigate(ProductDetailsAction(product))
        }

        val recyclerView = binding!!.searchProductsRecyclerView

        headerAdapter = HeaderAdapter()
        productListAdapter.addOnPagesUpdatedListener {
            // The header is left unchanged while there is no paging source yet.
            viewModel.pagingSource?.let { pagingSource ->
                headerAdapter.totalPages = pagingSource.totalPages
                // Position 0 is redrawn so the header shows the new page count.
                headerAdapter.notifyItemChanged(0)
            }
        }

        recyclerView.setOnTouchListener(DelegatingTouchListener(2, this))
        // The header adapter comes first, so its rows sit above the products.
        recyclerView.adapter = ConcatAdapter(headerAdapter, productListAdapter)
        recyclerView.addItemDecoration(SpacingItemDecoration(16, 16, 16))


        return binding!!.root
    }
}
