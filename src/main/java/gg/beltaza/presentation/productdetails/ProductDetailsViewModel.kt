/*
 * Builds display-ready details for one product. The product is fetched once from the game service,
 * then formatted again each time the observed region changes, so prices and currency follow the
 * region. The companion object holds shared helpers for currency formatting, related-product
 * conversion, and splitting HTML text into lines and info rows. These helpers reach into the view
 * model's region controller, repository, game and category. The game and category fields are set
 * from outside and are read both by the buy-now analytics event and by each related product built.
 */
package gg.beltaza.presentation.productdetails

import app.analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import gg.beltaza.model.game.Category
import gg.beltaza.model.game.Game
import gg.beltaza.model.product.Product
import gg.beltaza.presentation.productlist.ProductViewModel
import java.text.NumberFormat
import org.jsoup.Jsoup
import region.RegionController
import app.network.api.GameService

class ProductDetailsViewModel(
    private val repository: GameService,
    val regionController: RegionController,
    val analytics: AnalyticsTracker
) : ViewModel() {
    /**
     * Optional context. When null, it is left out of the analytics parameters and passed on as
     * null to the product view models built here.
     */
    var game : Game? = null;
    var category : Category? = null;
    /**
     * Creates a new formatter on each call, using the default locale's number style with the
     * current region's currency, so a region change takes effect on the next call.
     */
    fun createCurrencyFormat(): NumberFormat {
        val format = NumberFormat.getCurrencyInstance()
        format.currency = regionController.currentRegion().currency
        return format
    }
    /**
     * The item title is always sent, while category and game names are added only when those
     * fields are set, so set them before the click is reported.
     */
    fun analyticsLogBuyNowClick(title: String) {
        val eventParams = mutableMapOf<String, Any>("item name" to title)
        category?.let { eventParams["category name"] = it.title }
        game?.let { eventParams["game name"] = it.title }
        analytics.reportEvent("stage1_buy_now", eventParams)
    }
    suspend fun getProductDetails(id : Int) :
            LiveData<ProductDetailsFormattedViewModel?> {

        // The network call runs once per invocation, and later region changes only reformat this
        // same response.
        val response = repository.getGameProductDetails(id)
        // Each region emission produces a new formatted model, and any exception while formatting
        // emits null for that emission instead.
        return regionController.observeRegion().map { selectedRegion ->
                try {
                    val price = response.initialPrices.getPrice(selectedRegion)
                    val oldPrice = response.initialPrices.getOriginalPrice(selectedRegion)
                    // A missing or non-positive original price gives no old price: 0f yields null,
                    // while 12.5f is formatted.
                    val oldPriceFormatted =
                        oldPrice?.takeIf { it > 0f }?.let { createCurrencyFormat().format(it) }
                    val priceFormatted = "from ${createCurrencyFormat().format(price)}"
                    val metaInfo = response.additionalInfo
                    // Absent HTML sections become empty lists rather than null.
                    val requirements = metaInfo?.serviceIncluded?.let { stripHtmlLines(it) } ?: listOf<String>()
                    val whatYouGet = metaInfo?.productContains?.let { stripHtmlLines(it) } ?: listOf<String>()
                    val moreInfo = metaInfo?.description?.let { toMoreInfoRows(this,it) } ?: listOf<ProductDetailsFormattedViewModel.MoreInfoRow>()
                    // Related items are priced through toProductViewModel, which reads the
                    // controller's current region.
                    val related = response.relatedProducts.map { it -> toProductViewModel(this,it) }

                    val productMeta = response.meta
                    // Empty strings are treated like missing times and become null.
                    val estimatedStartTime =
                        productMeta?.estimatedStartTime?.takeIf { it.isNotEmpty() }
                    val estimatedCompletionsTime =
                        productMeta?.estimatedCompletionsTime?.takeIf { it.isNotEmpty() }
                    val reviews = "${response.trustpilotReviewsRate} out of 5 based on ${response.trustpilotReviewsCount} reviews"
                    val promocodeRegions = response.promocodeRegions ?: listOf()
                    ProductDetailsFormattedViewModel(id,response.title,
                        repository.getStorageUrl(response.pictureBackground),
                        repository.getStorageUrl(response.pictureItem),
                        response.advantages?.let { it.joinToString() },
                        response.trustpilotReviewsCount,estimatedStartTime,estimatedCompletionsTime,
                        priceFormatted,oldPriceFormatted,requirements,whatYouGet,reviews,moreInfo,related,promocodeRegions
                    )
                } catch (e: java.lang.Exception) {
                    // Null tells the observer that this region's emission could not be formatted.
                    null
                }
        }
    }
    companion object Factory {
        /**
         * The original price is dropped unless it is above zero, and the last constructor argument
         * is always passed as null.
         */
        fun toProductViewModel(model : ProductDetailsViewModel ,it: Product) : ProductViewModel {
            val region = model.regionController.currentRegion()
            val price = it.initialPrices.getPrice(region)
            val oldPrice = it.initialPrices.getOriginalPrice(region)
                ?.takeIf { it > 0f }
            val id = it.id
            val name = it.title
            val oldPriceAsString = oldPrice?.let { model.createCurrencyFormat().format(it) }
            val priceAsString = model.createCurrencyFormat().format(price)
            val coverUrl = model.repository.getStorageUrl(it.pictureBackground)
            val productLogoUrl = model.repository.getStorageUrl(it.pictureItem)
            val advantage = it.advantages?.let { it.joinToString() }
            return ProductViewModel(id,name,oldPriceAsString,priceAsString,coverUrl,productLogoUrl,advantage,model.game,model.category,null)
        }
        fun stripHtmlLines(raw : String): ArrayList<String> {
            // Entities and tags are removed before splitting, and then each line is parsed and
            // trimmed. Blank lines are dropped. For example, "<p>Fast&nbsp;boost</p>\n\n<b> A
            // </b>" gives ["Fastboost", "A"].
            return raw.replace("&nbsp;", "").replace(Regex("<[^>]+>"), "").split("\n")
                .map { Jsoup.parse(it).text().trim() }.filter { it.isNotEmpty() }
                .fold(arrayListOf<String>()) { acc, s -> acc.add(s); acc }
        }
        // A line containing ":" starts a new row; other lines are appended to the last row's description.
        fun toMoreInfoRows(model : ProductDetailsViewModel,raw : String) :
                ArrayList<ProductDetailsFormattedViewModel.MoreInfoRow> {
                    // Rows are numbered from 1 by position, and the first line always opens a row
                    // even without a colon. For ["Level: 30", "fast", "Note"], the result is one
                    // row "1" titled "Level: 30" with desc "fast\nNote\n".
                    return stripHtmlLines(raw)
                        .fold(arrayListOf<ProductDetailsFormattedViewModel.MoreInfoRow>()) { acc, line ->
                            if (line.contains(":") || acc.isEmpty()) {
                                acc += ProductDetailsFormattedViewModel.MoreInfoRow(
                                    acc.size.plus(1).toString(),
                                    line,
                                    ""
                                )
                            } else {
                                val lastRow = acc.last()
                                // Each appended line ends in a newline, so a non-empty desc always
                                // has a trailing newline.
                                lastRow.desc = lastRow.desc + line + "\n"
                            }
                            acc
                        }
                }
    }
}
