/*
 * Shows a paged product list for the game passed in the navigation arguments, with a category
 * strip above it that filters the list. Category taps and region changes both refresh the product
 * adapter and call loadProducts, which restarts the collection of viewModel.products with each
 * item mapped through toProductViewModel. The binding and adapters are built on the first
 * onCreateView and reused when the view is created again. Tapping a product opens its details, and
 * the activity's search action opens a search scoped to this game.
 */
package gg.beltaza.presentation.productlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.map
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RecyclerListBinding
import app.ui.gamelist.ProductAdapter
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.categorylist.CategoryListAdapter
import gg.beltaza.presentation.productdetails.ProductDetailsArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.productlist.ActionNavigationProductListToProductDetails
import app.productlist.ActionNavigationProductListToSearchByGame
import app.productlist.InjectableFragment
import app.productlist.ProductListFragmentArgs
import view.SpacingItemDecoration
import view.setToolbarTitle
import view.showErrorToast

@AndroidEntryPoint
class ProductListFragment : InjectableFragment() {
    private val viewModel: ProductListViewModel by viewModels()
    private val navArgs: ProductListFragmentArgs by navArgs()


    /**
     * Stays set after the first inflation. onCreateView uses it to tell a first creation from a
     * return to this fragment.
     */
    private var binding: RecyclerListBinding? = null
    private lateinit var categoryRecyclerView: RecyclerView
    private lateinit var offerListAdapter : ProductAdapter
    private lateinit var categoryListAdapter: CategoryListAdapter
    /**
     * The one collector currently feeding product pages to offerListAdapter. It is replaced on
     * every loadProducts call.
     */
    private var productsJob: Job? = null

    // Selecting the current category again clears the selection
    private fun selectCategory(categoryId: Int) {
        // For example, with categoryId null or 3, tapping 5 stores 5 and reports the event with
        // the game title and 5; tapping 5 again takes the else branch.
        if (viewModel.categoryId == null || viewModel.categoryId != categoryId) {
            viewModel.categoryId = categoryId
            viewModel.reportEvent(navArgs.args.game.title, categoryId)
            offerListAdapter.refresh()
            loadProducts()
        } else {
            viewModel.categoryId = null
            offerListAdapter.refresh()
            categoryListAdapter.selectedPosition = RecyclerView.NO_POSITION
            loadProducts()
        }
    }

    private fun loadProducts(){
        // The collector of an earlier call is stopped first, so only one feeds the adapter.
        productsJob?.cancel()
        productsJob = lifecycleScope.launch{
            // The outer map transforms the flow, and the inner one transforms each PagingData, so
            // conversion happens per item as pages load.
            viewModel.products.map{
                it.map{
                        product-> viewModel.toProductViewModel(product)
                }
            }.collect {
                offerListAdapter.submitData(it)
            }
            offerListAdapter.loadStateFlow.collect  {  }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val game = navArgs.args.game
        setToolbarTitle("${game.title} Services")
        viewModel.analytics.reportEvent("game_view", mapOf("game name" to game.title ))

        // On a return, the views and adapters from the first creation are kept. Only the region
        // observer and the search listener are set again, because the observer is bound to the new
        // viewLifecycleOwner.
        if(binding != null){

            // If region already holds a value, LiveData delivers it on observe, so this also
            // restarts loading for the recreated view.
            viewModel.region.observe(viewLifecycleOwner){
                offerListAdapter.refresh()
                loadProducts()
            }

            (activity as? BottomNavigationActivity)?.setOnSearchListener {
                findNavController().navigate(ActionNavigationProductListToSearchByGame(navArgs.args.game))
            }
            return binding!!.root
        }



        binding = RecyclerListBinding.inflate(inflater, container, false)
        binding!!.offerProgressIndicator.isVisible = false


        // Set before the adapters and the category fetch that rely on the view model.
        viewModel.game = game
        offerListAdapter = ProductAdapter {
            val action = ActionNavigationProductListToProductDetails(ProductDetailsArgs(it.id, it.title, it.game, it.category, it.referralCode))
            findNavController().navigate(action)
        }
        binding!!.offerListRecyclerView.apply {
            adapter = offerListAdapter
            addItemDecoration(SpacingItemDecoration(76, 16, 16))
        }




        categoryListAdapter = CategoryListAdapter{
            selectCategory(it.id)
        }

        binding!!.productListCategoryRecyclerView.apply {
            categoryRecyclerView = this
            adapter = categoryListAdapter
            addItemDecoration(SpacingItemDecoration(16,8,8,16,0))
        }


        // Categories load asynchronously. A category preselected in the arguments is highlighted
        // and then applied as the filter.
        lifecycleScope.launch {
            try {
                val categories = viewModel.getCategoryList()
                categoryListAdapter.submitList(categories)
                navArgs.args.selectedCategoryId?.let{
                    // indexOf gives -1 for an unknown id, which equals RecyclerView.NO_POSITION.
                    // For example, with ids [2, 5, 9], 9 highlights position 2, while 4 highlights
                    // nothing but still filters by 4.
                    categoryListAdapter.selectedPosition = categories.map{it.id}.indexOf(it)
                    selectCategory(it)
                }
            } catch(err: Exception){
                println(err.message)
                context?.let { showErrorToast(it) }
            }
        }

        // This first observation normally starts the initial product load once region has a value.
        viewModel.region.observe(viewLifecycleOwner){
            offerListAdapter.refresh()
            loadProducts()
        }

        (activity as? BottomNavigationActivity)?.setOnSearchListener {
            findNavController().navigate(ActionNavigationProductListToSearchByGame(navArgs.args.game))
        }
        return binding!!.root
    }

}
