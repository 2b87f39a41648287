/*
 * Serializable response that maps string keys to PaymentSystem values, read from the id_to_data
 * field.
 */
package app.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("gg.beltaza.model.payment.PaymentSystemsListResponse")
data class PaymentSystemsListResponse(
    @SerialName("id_to_data") val idToData: Map<String, PaymentSystem>
)
