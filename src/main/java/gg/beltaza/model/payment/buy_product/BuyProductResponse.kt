/*
 * Holds a purchase reply's url and orderId, serializable to JSON and passable as a Parcelable.
 */
package gg.beltaza.model.payment.buy_product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class BuyProductResponse(
    val url: String,
    val orderId: String
) : Parcelable {
    /**
     * link and paymentUrl merely return url.
     */
    val link: String
        get() = url

    val paymentUrl: String
        get() = url
}
