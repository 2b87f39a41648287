/*
 * Builds what a web view of the user's orders needs: a script that sets window properties and an
 * orders URL, a formatted product model for opening product details, and a password-creation flow.
 * obtainScriptWithUrl calls windowPropertyScript and pairs it with a URL built on the API base
 * URL. Prices are formatted with the default locale's currency formatter, set to the current
 * region's currency.
 */
package gg.beltaza.presentation.my_orders

import androidx.lifecycle.ViewModel
import consent.ConsentManager
import app.network.api.GameService
import gg.beltaza.model.product.OpenProductDetailsWebViewPayload
import gg.beltaza.presentation.productlist.ProductViewModel
import java.text.NumberFormat
import app.network.ApiService
import region.RegionController
import user.model.UserRepository

class MyOrdersViewModel(
    val userRepository: UserRepository,
    private val gameRepository: GameService,
    val api: ApiService,
    private val googleConsentStorage: ConsentManager,
    val regionController: RegionController
) : ViewModel() {

    val baseUrl: String = api.getBaseUrl()

    suspend fun createPassword(password: String) {
        // Returns without doing anything when there is no create-password input or it has no
        // email; otherwise a reset token is fetched for that email and used at once.
        val input = userRepository.getCreatePasswordInput() ?: return
        val email = input.email ?: return
        val token = userRepository.getResetPasswordToken(email)
        userRepository.resetPassword(email, password, token)
    }

    suspend fun loadProductDetailsViewModel(payload: OpenProductDetailsWebViewPayload): ProductViewModel {
        val product = gameRepository.getGameProductDetails(payload.productId)
        val region = regionController.currentRegion()
        val price = product.initialPrices.getPrice(region)
        val fullPrice = product.initialPrices.getOriginalPrice(region)

        // The original price is formatted only when it is above zero, so a full price of 0 gives
        // null.
        val fullPriceFullText = fullPrice?.takeIf { it.toDouble() > 0.0 }?.let { fp ->
            NumberFormat.getCurrencyInstance().apply {
                currency = regionController.currentRegion().currency
            }.format(fp.toDouble())
        }

        val priceText = NumberFormat.getCurrencyInstance().apply {
            currency = regionController.currentRegion().currency
        }.format(price)

        return ProductViewModel(
            id = product.id,
            title = product.title,
            formattedOriginalPrice = fullPriceFullText,
            formattedPrice = priceText,
            backgroundImageUrl = gameRepository.getStorageUrl(product.pictureBackground),
            logoImageUrl = gameRepository.getStorageUrl(product.pictureItem),
            advantage = product.advantages?.let { it.joinToString() },
            game = null,
            category = null,
            referralCode = payload.referralCode
        )
    }

    suspend fun obtainScriptWithUrl(url: String?): Pair<String, String>? {
        // Any exception, including one from fetching the user JSON, gives null instead of a pair.
        return try {
            val script = windowPropertyScript()
            val request =
                "${api.getBaseUrl()}/client/orders/${url.orEmpty()}"
            return Pair(script, request)
        } catch (e: Exception) {
            null
        }
    }

    // Builds the script that exposes the user, region and consent state to the web page.
    suspend fun windowPropertyScript(): String {
        // Fetches the user JSON only when getCurrentUserJson returns null; the values go into the
        // script unquoted.
        val user = userRepository.getCurrentUserJson() ?: userRepository.fetchUserJson()
        val code = regionController.currentRegion().code
        // Three statements joined with ";" plus a trailing ";", giving "a;b;c;".
        return arrayOf(
            "window.user=$user",
            "window.regionId=$code",
            "window.analytics_consent=${googleConsentStorage.getConsentString()}"
        ).joinToString(";", postfix = ";")
    }
}
