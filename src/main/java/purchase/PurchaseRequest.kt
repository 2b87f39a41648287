package purchase

import gg.beltaza.model.order.PaymentOptionsData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a product purchase: the order chosen on the options page, the buyer's e-mail, the
 * payment system, the region, the customs JSON text, the platform and an applied promo code.
 */
@Serializable
data class PurchaseRequest(
    @SerialName("order_data")
    val orderData: PaymentOptionsData.OrderData,
    val email: String,
    @SerialName("payment_system_id")
    val paymentSystemId: Int,
    @SerialName("region_id")
    val regionId: Int,
    val customs: String,
    val platform: String?,
    val promocode: String?
)
