package tips

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a tip for an order: the amount, the region and the payment system.
 */
@Serializable
data class TipRequest(
    val amount: Double,
    @SerialName("region_id")
    val regionId: Int,
    @SerialName("payment_system_id")
    val paymentSystemId: Int
)
