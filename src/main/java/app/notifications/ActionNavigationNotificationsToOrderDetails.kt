/*
 * Wraps an order id as navigation directions: actionId selects the order-details action, and each
 * read of arguments builds a new Bundle holding the id.
 */
package app.notifications

import android.os.Bundle

import androidx.navigation.NavDirections

import gg.beltaza.R

internal data class ActionNavigationNotificationsToOrderDetails(
    val orderId: String
) : NavDirections {

    override val actionId: Int = R.id.action_navigation_notifications_to_order_details

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("orderId", orderId)
        return bundle
    }
}
