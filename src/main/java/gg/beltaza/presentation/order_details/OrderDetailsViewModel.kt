/*
 * Builds data for an order-details web view: a priced product model, and a JavaScript snippet
 * paired with an order URL for injection. Product details come from the game service, and prices
 * are resolved for the current region, then formatted in that region's currency. The snippet
 * assigns the user JSON, region code and consent string to window properties.
 */
package gg.beltaza.presentation.order_details

import androidx.lifecycle.ViewModel
import app.network.ApiService
import app.network.api.GameService
import region.RegionController
import consent.ConsentManager
import gg.beltaza.model.product.OpenProductDetailsWebViewPayload
import gg.beltaza.presentation.productlist.ProductViewModel
import java.text.NumberFormat
import user.model.UserRepository

class OrderDetailsViewModel(
    val userRepository: UserRepository,
    val gameRepository: GameService,
    val api: ApiService,
    val googleConsentStorage: ConsentManager,
    val regionController: RegionController
) : ViewModel() {
    /**
     * Read once, at construction; obtainScriptWithUrl reads the base URL again on each call.
     */
    val cookieNames = api.getSavedCookies().toList()
    val baseUrl = api.getBaseUrl()

    suspend fun loadProductDetailsViewModel(payload: OpenProductDetailsWebViewPayload): ProductViewModel {
        val product = gameRepository.getGameProductDetails(payload.productId)
        val userRegion = regionController.getRegion()

        val retailPrice = product.initialPrices.getPrice(userRegion)
        val regularPrice = product.initialPrices.getOriginalPrice(userRegion)

        return ProductViewModel(
            id = product.id,
            title = product.title,
            formattedOriginalPrice = regularPrice?.takeIf { it.toDouble() > 0.0 }
                ?.let { price ->
                    NumberFormat.getCurrencyInstance().apply {
                        // The currency comes from the region, while symbol placement and
                        // separators follow the default locale used by getCurrencyInstance.
                        currency = regionController.getRegion().currency
                    }.format(price.toDouble())
                },
            formattedPrice = NumberFormat.getCurrencyInstance().apply {
                currency = regionController.getRegion().currency
            }.format(retailPrice),
            backgroundImageUrl = gameRepository.getStorageUrl(product.pictureBackground),
            logoImageUrl = gameRepository.getStorageUrl(product.pictureItem),
            advantage = product.advantages?.firstOrNull(),
            game = null,
            category = null,
            referralCode = payload.referralCode
        )
    }

    /**
     * Any exception thrown while building the script makes the whole result null.
     */
    suspend fun obtainScriptWithUrl(url: String): Pair<String, String>? = try {
        Pair(
            windowPropertyScript(),
            api.getBaseUrl() + "/client/orders/${url}",
        )
    } catch (ex: Exception) {
        null
    }

    suspend fun windowPropertyScript(): String {
        // Uses the cached user JSON when present and fetches it otherwise; a null result is
        // written as the text null.
        val user = "${userRepository.getCurrentUserJson() ?: userRepository.fetchUserJson()}"
        val region = "${regionController.getRegion().code}"

        // Joined with semicolons plus a trailing one, e.g.
        // window.user=…;window.regionId=…;window.analytics_consent=…;
        return listOf(
            "window.user=$user",
            "window.regionId=$region",
            "window.analytics_consent=${googleConsentStorage.getConsentString()}"
        ).joinToString(";").let { "$it;" }
    }
}
