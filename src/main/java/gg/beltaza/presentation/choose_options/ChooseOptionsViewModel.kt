/*
 * Builds a JavaScript snippet that sets four window globals for the options web page: product,
 * user, region id and analytics consent. It also holds that page's URL and the chosen game and
 * category. loadScript reads each value from its service in turn and joins the assignments into
 * one string. It returns null if any step throws.
 */
package gg.beltaza.presentation.choose_options

import app.analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import consent.ConsentManager
import gg.beltaza.model.game.Category
import gg.beltaza.model.game.Game
import app.network.api.GameService
import app.network.ApiService
import region.RegionController
import user.model.UserRepository

class ChooseOptionsViewModel(
    val gameRepository: GameService,
    api: ApiService,
    val userRepository: UserRepository,
    val analytics: AnalyticsTracker,
    val googleConsentStorage: ConsentManager,
    val regionController: RegionController,
) : ViewModel() {
    /**
     * Built once at construction from the API base URL.
     */
    val url = "${api.getBaseUrl()}/webview/android/product/options"
    var game: Game? = null
    var category: Category? = null

    suspend fun loadScript(productId: Int): String? {
        try {
            val user =
                if (userRepository.getUser().value != null) userRepository.fetchUserJson() else "{}"
            val regionId = regionController.getRegion().id
            val product = gameRepository.getRawProductDetails(productId)
            // Values are inserted without quoting, so product and user must already be JSON text.
            // The added trailing ";" ends the last assignment, giving
            // "window.product=…;window.user={};window.regionId=3;…;".
            val varsScript = listOf(
                "window.product=$product",
                "window.user=$user",
                "window.regionId=$regionId",
                "window.analytics_consent=${googleConsentStorage.getConsentString()}"
            ).joinToString(";") + ";"
            return varsScript
        } catch (e: Exception) {
            return null
        }
    }
}
