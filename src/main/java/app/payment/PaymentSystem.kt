/*
 * Serializable payment-system record with a fixed serial name, where regions and mulModifier may
 * be null.
 */
package app.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("gg.beltaza.model.payment.PaymentSystem")
data class PaymentSystem(
    val id: Int,
    val title: String,
    val regions: List<Int>?,
    val mulModifier: Double?,
) {
    /**
     * A getter-only alias of id; it has no backing field, so it is not serialized.
     */
    val systemId: Int
        get() = id
}
