/*
 * Backs a paged product list for one game and an optional category. The products flow pages
 * through ProductListPagingSource, which is built from the service, the region controller and the
 * current game and category ids. getCategoryList loads the game's categories and stores them in
 * categories, which reportEvent and toProductViewModel later read to find a category.
 * toProductViewModel turns each product into display data, priced for the region that is current
 * at the call. game must be set before products is collected or getCategoryList runs.
 */
package gg.beltaza.presentation.productlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.analytics.AnalyticsTracker
import app.network.api.GameService
import region.RegionController
import gg.beltaza.model.game.Category
import gg.beltaza.model.game.Game
import gg.beltaza.model.product.Product
import gg.beltaza.model.user.Region
import category.CategoryViewModel
import kotlinx.coroutines.flow.Flow
import java.text.NumberFormat

class ProductListViewModel(
    private val repository: GameService,
    private val regionController: RegionController,
    val analytics: AnalyticsTracker
) : ViewModel() {

    /**
     * Only getCategoryList fills this. While it is null, reportEvent sends no category name and
     * toProductViewModel sets no category.
     */
    private var categories: List<Category>? = null
    
    var game: Game? = null
    var categoryId: Int? = null
    val region: LiveData<Region> = regionController.observeRegion()

    val products: Flow<PagingData<Product>> = Pager(
        PagingConfig(pageSize = 62)
    ) {
        // The factory runs for each new paging source, so it reads game and categoryId as they are
        // at that moment; a null categoryId is passed on unchanged.
        ProductListPagingSource(
            repository,
            regionController,
            game!!.id,
            categoryId
        )
    }
        .flow
        .cachedIn(viewModelScope)

    // A new currency formatter for the region selected at the time of the call.
    private val numberFormatter: NumberFormat
        get() {
            val format = NumberFormat.getCurrencyInstance()
            format.currency = regionController.currentRegion().currency
            return format
        }

    suspend fun getCategoryList(): List<CategoryViewModel> {
        // Keeps only the categories whose gameId equals the current game's id.
        val categories = repository
            .getGameCategories()
            .filter { it.gameId == game!!.id }
        this.categories = categories
        return categories.map { category ->
            CategoryViewModel(category.id, category.title)
        }
    }

    fun reportEvent(gameTitle: String, categoryId: Int) {
        val eventParams = mutableMapOf<String, Any>("game name" to gameTitle)
        categories?.find { it.id == categoryId }?.let { eventParams["category name"] = it.title }
        analytics.reportEvent("category_view", eventParams)
    }

    fun toProductViewModel(product: Product): ProductViewModel {
        // Price and original price are both read for this region, which matches the currency the
        // formatter picks up on each access.
        val region = regionController.currentRegion()
        val price = product.initialPrices.getPrice(region)
        val originalPrice = product.initialPrices.getOriginalPrice(region)
        return ProductViewModel(
            id = product.id,
            title = product.title,
            formattedOriginalPrice = originalPrice
                ?.takeIf { it.toDouble() > 0 }
                ?.run {
                    // Reached only for a positive original price; a value of 0 or below leaves
                    // formattedOriginalPrice null.
                    numberFormatter.format(toDouble())
                },
            formattedPrice = numberFormatter.format(price),
            backgroundImageUrl = repository.getStorageUrl(product.pictureBackground),
            logoImageUrl = repository.getStorageUrl(product.pictureItem),
            advantage = product.advantages?.joinToString(),
            game = game,
            category = categories?.find { it.id == categoryId },
            referralCode = null
        )
    }
}
