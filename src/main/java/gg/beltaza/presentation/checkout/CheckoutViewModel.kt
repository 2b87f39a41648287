/*
 * After a successful payment, reports analytics events and a purchase record, then either
 * refreshes the signed-in user or stores the email for a guest. The companion builds the event
 * parameter map from a CheckoutInput.
 */
package gg.beltaza.presentation.checkout

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.network.ApiService
import region.RegionController
import gg.beltaza.model.game.Category
import gg.beltaza.model.game.Game
import gg.beltaza.presentation.productdetails.ProductDetailsFormattedViewModel
import kotlinx.coroutines.launch
import user.model.User
import user.model.UserRepository

class CheckoutViewModel(
    val api: ApiService,
    val analytics: AnalyticsTracker,
    val userRepository: UserRepository,
    val regionController: RegionController
) : ViewModel() {

    companion object {
        /**
         * The map always has cost. Email is a non-null String, so it is always added, while the
         * game, item and category names are added only when present.
         */
        fun buildAnalyticsParams(input: CheckoutInput) = mutableMapOf<String, Any>(
            "cost" to input.totalPrice
        ).apply {
            input.email?.let { put("email", it) }
            input.game?.let { put("game name", it.title) }
            input.productDetailsViewModel?.let { put("item name", it.title) }
            input.category?.let { put("category name", it.title) }
        }

        fun eventParams(input: CheckoutInput) = buildAnalyticsParams(input)
    }

    fun reportPurchaseSuccess(input: CheckoutInput, redirectUrl: String) {
        val orderId = input.buyProductResponse.orderId

        //report purchase success event to analytics
        analytics.reportEvent(
            "stage4_purchase_successfull",
            buildAnalyticsParams(input)
        )

        //log the purchase with its currency, price, order and item
        analytics.logPurchase(
            regionController.region.currency,
            input.totalPrice,
            orderId,
            input.productDetailsViewModel?.id
        )

        // This is a plain substring test, so the event fires whenever the redirect URL contains
        // fp=1 anywhere.
        if (redirectUrl.contains("fp=1")) {
            //check for first purchase query param from successful url
            //if successful purchase is the 1st buyer purchase report that as an event
            analytics.reportEvent("order_first_paid", mapOf("orderId" to orderId))
        }

        // A user with an id counts as signed in and is reloaded in the background; otherwise the
        // purchase email is saved as the guest's.
        val user: User? = userRepository.user.value
        if (user?.id != null) {
            viewModelScope.launch {
                // A failed refresh is only logged. The job runs in viewModelScope and is cancelled
                // when this ViewModel is cleared.
                try {
                    userRepository.refreshUser()
                } catch (e: Exception) {
                    Log.d("CheckoutViewModel", e.toString())
                }
            }
        } else {
            userRepository.setGuestPurchaseEmail(input.email)
        }
    }

}
