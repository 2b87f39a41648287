/*
 * Bundles the raw order data, the formatted product details and an optional game, category and
 * referral code so they can travel as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order, because a Parcel is read back in the order it was
 * written. paymentOptions and product only expose two constructor fields under other names.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import gg.beltaza.model.game.Category
import gg.beltaza.model.game.Game
import gg.beltaza.presentation.productdetails.ProductDetailsFormattedViewModel

data class PaymentDetailsParams(
    val orderDataRaw: String,
    val productDetailsViewModel: ProductDetailsFormattedViewModel,
    val game: Game?,
    val category: Category?,
    val referralCode: String?
) : Parcelable {

    /** The options page's message: the PaymentOptionsData JSON. */
    val paymentOptions: String
        get() = orderDataRaw

    val product: ProductDetailsFormattedViewModel
        get() = productDetailsViewModel

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order: order data, product details, game, category, referral code; any change here
     * must be mirrored in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderDataRaw)
        productDetailsViewModel.writeToParcel(out, flags)
        out.writeParcelable(game, flags)
        out.writeParcelable(category, flags)
        out.writeString(referralCode)
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetailsParams> {
        override fun createFromParcel(parcel: Parcel): PaymentDetailsParams {
            // The non-null assertion on the first string throws if the order data string reads
            // back as null.
            return PaymentDetailsParams(
                orderDataRaw = parcel.readString()!!,
                productDetailsViewModel = ProductDetailsFormattedViewModel.CREATOR.createFromParcel(parcel),
                game = parcel.readParcelable(PaymentDetailsParams::class.java.classLoader),
                category = parcel.readParcelable(PaymentDetailsParams::class.java.classLoader),
                referralCode = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PaymentDetailsParams?> {
            return arrayOfNulls(size)
        }
    }
}
