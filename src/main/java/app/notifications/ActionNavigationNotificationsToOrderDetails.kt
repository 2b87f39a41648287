package app.notifications

import android.os.Bundle

import gg.beltaza.R

import k4.o_2

internal data class ActionNavigationNotificationsToOrderDetails(
    val orderId: String
) : o_2 {

    val actionId: Int = R.id.action_navigation_notifications_to_order_details

    override fun a(): Bundle {
        val bundle = Bundle()
        // The "orderId" key must match the argument name the receiving screen reads.
        bundle.putString("orderId", orderId)
        return bundle
    }

    override fun b(): Int = actionId
}
