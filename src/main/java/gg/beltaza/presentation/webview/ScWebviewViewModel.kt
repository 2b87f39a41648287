/*
 * Builds the JavaScript that sets window.user, window.regionId and window.analytics_consent before
 * the page's own code uses them.
 */
package gg.beltaza.presentation.webview

import androidx.lifecycle.ViewModel
import consent.ConsentManager
import region.RegionController
import user.model.UserRepository

class ScWebviewViewModel(
    private val userRepository: UserRepository,
    private val googleConsentStorage: ConsentManager,
    private val regionController: RegionController,
) : ViewModel() {
    /**
     * The user value falls back to fetchUserJson only when there is no current-user JSON and
     * currentUser is non-null; otherwise it becomes "{}".
     */
    suspend fun windowPropertyScript(): String {
        // Device id is preferred; email is used only when it is null and a user is signed in.
        val userId = userRepository.getCurrentUserJson() ?: if (userRepository.currentUser() != null) userRepository.fetchUserJson() else "{}"
        val setUser = "window.user=$userId"
        val setRegionId = "window.regionId=${regionController.getRegion().id}"
        val setAnalyticsConsent = "window.analytics_consent=${googleConsentStorage.getConsentString()}"
        // Produces "window.user=…;window.regionId=…;window.analytics_consent=…;", with a trailing
        // semicolon that closes the last statement.
        return listOf(setUser, setRegionId, setAnalyticsConsent)
            .joinToString(separator = ";") + ";"
    }
}
