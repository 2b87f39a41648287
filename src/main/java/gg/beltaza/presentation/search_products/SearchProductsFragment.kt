/*
 * Runs a product search screen. Text typed into the search view starts a debounced coroutine that
 * asks the view model for matching products and replaces the adapter's list. The adapter's
 * load-more callback fetches the next page for one game and puts it where the placeholder row was.
 * One searchJob at a time holds the running search. The last query is stored in the view model so
 * that paging reuses it, and the games array from the navigation arguments is passed to every
 * search.
 */
package gg.beltaza.presentation.search_products

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.listeners.DelegatingTouchListener
import app.search.ActionNavigationSearchProductToProductDetails
import app.search.BaseFragment
import app.search.SearchProductsAdapter
import app.search.SearchProductsFragmentArgs
import app.databinding.FragmentSearchProductsBinding

import gg.beltaza.R
import gg.beltaza.model.game.Game
import gg.beltaza.presentation.productdetails.ProductDetailsArgs

import view.SpacingItemDecoration
import view.setToolbarTitle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchProductsFragment : BaseFragment() {

    private val viewModel: SearchProductsViewModel by viewModels()

    /**
     * Kept after the first inflation, so a later onCreateView returns the same view and skips all
     * setup below.
     */
    private var binding: FragmentSearchProductsBinding? = null
    private val navArgs: SearchProductsFragmentArgs by navArgs()
    private lateinit var games: Array<Game>
    private lateinit var productListAdapter: SearchProductsAdapter
    /**
     * Holds the newest query's coroutine, so the next keystroke can cancel it.
     */
    private var searchJob: Job? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        setToolbarTitle(getString(R.string.search_offers))

        binding?.let {
            return it.root
        }

        val binding = FragmentSearchProductsBinding.inflate(inflater, container, false).also {
            binding = it
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                // A submit passes debounce false, so the search starts at once without the 500 ms
                // wait.
                onQueryTextChange(this@SearchProductsFragment, query, false)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                onQueryTextChange(this@SearchProductsFragment, newText, true)
                return true
            }
        })

        val searchText: TextView = binding.searchView.findViewById(R.id.search_src_text)
        searchText.setHintTextColor(resources.getColor(R.color.A8BBDB))
        searchText.setTextColor(resources.getColor(R.color.A8BBDB))
        searchText.typeface = resources.getFont(R.font.rubik_medium)

        games = navArgs.games

        productListAdapter = SearchProductsAdapter(
                onClick = { product ->
                    val args = ProductDetailsArgs(
                            productId = product.id,
                            title = product.title,
                            game = product.game,
                            category = product.category,
                            referralCode = product.referralCode,
                    )

                    findNavController().navigate(ActionNavigationSearchProductToProductDetails(args))
                },
                onLoadMore = { (gameId, position) ->
                    lifecycleScope.launch {
                        // If no query has run yet, there is nothing to page, so the callback does
                        // nothing.
                        val query = viewModel.lastQuery ?: return@launch
                        try {
                            // Passing gameId as the load-more argument asks for the next page of
                            // that game only, using the same query text.
                            val items = viewModel.searchProduct(query, games, gameId)

                            // Replace the load-more placeholder with the next page
                            productListAdapter.items.removeAt(position)
                            productListAdapter.notifyItemRemoved(position)

                            // addAll returns false for an empty page, so no insert is signalled,
                            // but the placeholder row has still been removed.
                            if (productListAdapter.items.addAll(position, items)) {
                                productListAdapter.notifyItemRangeInserted(position, items.size)
                            }
                        } catch (exception: Exception) {
                            Log.e("SearchProductsFragment", exception.message ?: exception.toString())
                        }
                    }
                })

        binding.searchProductsRecyclerView.apply {
            // Touch handling for the list goes through DelegatingTouchListener with this fragment.
            setOnTouchListener(DelegatingTouchListener(3, this@SearchProductsFragment))
            adapter = productListAdapter
            addItemDecoration(SpacingItemDecoration(16, 16, 16))
        }

        // Before any search, the list shows a single hint string.
        productListAdapter.setItems(
                listOf(
                        "Search by name, description, keywords etc."
                )
        )

        return binding.root
    }

    companion object {

        /**
         * Shared by typing (debounce true) and submit (debounce false). For example, typing "a"
         * then "b" within 500 ms cancels the job for "a" while it is still delaying, so only "ab"
         * is searched.
         */
        private fun onQueryTextChange(fragment: SearchProductsFragment, text: String, debounce: Boolean) {
            // Only the latest query may proceed. Cancelling stops a search still in its delay, and
            // a search already started, which runs as a child of searchJob.
            fragment.searchJob?.cancel()
            // Runs on the main dispatcher, so the adapter update below happens on the UI thread.
            fragment.searchJob = fragment.lifecycleScope.launch(Dispatchers.Main) {
                // Wait for typing to pause before searching
                if (debounce) {
                    delay(500)
                }

                // Clearing the field cancels any pending search but leaves the current results and
                // lastQuery as they are.
                if (text.isNotEmpty()) {
                    // Set before the search returns, so load-more uses this query even if the
                    // search then throws.
                    fragment.viewModel.lastQuery = text

                    // Launched as a child of searchJob, so a newer query cancels it.
                    launch {
                        try {
                            val items = fragment.viewModel.searchProduct(
                                    name = text,
                                    games = fragment.games,
                                    loadMore = null,
                            )

                            // A new query with loadMore null replaces the whole list, restarting
                            // paging.
                            fragment.productListAdapter.setItems(items)
                        } catch (exception: Exception) {
                            // On failure the error is logged and the list keeps its previous
                            // contents.
                            Log.e("SearchProductsFragment", exception.message ?: exception.toString())
                        }
                    }
                }
            }
        }
    }
}
