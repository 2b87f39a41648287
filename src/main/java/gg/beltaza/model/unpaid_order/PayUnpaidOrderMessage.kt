/*
 * Carries what is needed to pay an unpaid order and lets it be passed between Android components
 * as a Parcelable, while also being serializable with kotlinx.serialization. Each class writes its
 * fields to the parcel in a fixed order, and its CREATOR reads them back in that same order. The
 * nested classes read and write directly on the same parcel as the outer class, with no length
 * prefix. Reordering any write without changing the matching read would shift every value after
 * it.
 */
package gg.beltaza.model.unpaid_order

import android.os.Parcel
import android.os.Parcelable
import gg.beltaza.model.order.PaymentOptionsData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayUnpaidOrderMessage(
    val orderId: String,
    val title: String,
    val paymentSystemId: Int,
    val productImage: String?,
    val options: PaymentOptions
): Parcelable {

    @Serializable
    data class PaymentOptions(
        val totalPrice: Double,
        val orderData: OrderData,
        val humanReadableOrderDetails: PaymentOptionsData.HumanReadableOrderDetails?
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<PaymentOptions> {
            override fun createFromParcel(parcel: Parcel): PaymentOptions {
                // Reads in the order writeToParcel writes: the price double, then OrderData's two
                // ints, then a presence flag and, if present, the details.
                return PaymentOptions(
                    totalPrice = parcel.readDouble(),
                    orderData = OrderData.createFromParcel(parcel),
                    humanReadableOrderDetails = if (parcel.readInt() == 0) null else PaymentOptionsData.HumanReadableOrderDetails.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PaymentOptions?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(totalPrice)
            orderData.writeToParcel(parcel, flags)
            // The 1 or 0 flag tells createFromParcel whether details follow, so a null value
            // writes only the 0.
            humanReadableOrderDetails?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
        }
    }

    /**
     * The region_id name applies to serialization only; the parcel format depends on field order,
     * not on names.
     */
    @Serializable
    data class OrderData(
        @SerialName("region_id")
        val regionId: Int,
        val runs: Int
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<OrderData> {
            override fun createFromParcel(parcel: Parcel): OrderData {
                // The first int is regionId and the second is runs, matching writeToParcel.
                return OrderData(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<OrderData?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(regionId)
            parcel.writeInt(runs)
        }
    }

    companion object CREATOR : Parcelable.Creator<PayUnpaidOrderMessage> {
        override fun createFromParcel(parcel: Parcel): PayUnpaidOrderMessage {
            // The !! calls assume the writer stored non-null strings for orderId and title;
            // productImage may come back null.
            return PayUnpaidOrderMessage(
                orderId = parcel.readString()!!,
                title = parcel.readString()!!,
                paymentSystemId = parcel.readInt(),
                productImage = parcel.readString(),
                options = PaymentOptions.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PayUnpaidOrderMessage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Options are written last and inline, so its fields must be read right after productImage.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(title)
        parcel.writeInt(paymentSystemId)
        parcel.writeString(productImage)
        options.writeToParcel(parcel, flags)
    }
}
