/*
 * Serializable order record with a nullable product whose only field is its picture, under fixed
 * serial names.
 */
package app.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("gg.beltaza.model.order.Order")
data class Order(
    val id: String,

    val product: Product?,
) {
    @Serializable
    @SerialName("gg.beltaza.model.order.Order.Product")
    data class Product(
        val picture_item: String?
    )
}
