/*
 * Serializable user record whose JSON keys differ from the Kotlin names for both cashback balances
 * and the nested counters, with the EUR balance and the counters allowed to be null.
 */
package user.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("gg.beltaza.model.user.User")
data class User(
    val email: String,
    val id: Int,
    @SerialName("cashback_balance")
    val cashbackBalanceInUsd: Double,
    @SerialName("cashback_balance_in_eur")
    val cashbackBalanceInEur: Double?,
    @SerialName("customer_counters")
    val customerCounters: CustomerCounters?,
) {
    @Serializable
    @SerialName("gg.beltaza.model.user.User.CustomerCounters")
    data class CustomerCounters(
        @SerialName("paid_orders_count")
        val paidOrdersCount: Int
    )
}
