/*
 * Bundles a purchase response, optional product details, game and category, the total price and an
 * email into one Parcelable value. writeToParcel and CREATOR.createFromParcel must handle the six
 * fields in exactly the same order.
 */
package gg.beltaza.presentation.checkout

import android.os.Parcel
import android.os.Parcelable
import gg.beltaza.model.game.Category
import gg.beltaza.model.game.Game
import gg.beltaza.model.payment.buy_product.BuyProductResponse
import gg.beltaza.presentation.productdetails.ProductDetailsFormattedViewModel

data class CheckoutInput(
    val buyProductResponse: BuyProductResponse,
    val productDetailsViewModel: ProductDetailsFormattedViewModel?,
    val totalPrice: Double,
    val game: Game?,
    val category: Category?,
    val email: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(buyProductResponse, flags)
        // Product details gets a leading 0 or 1 flag because its own writeToParcel is called
        // directly, so the reader needs the flag to know whether to rebuild it or use null.
        if (productDetailsViewModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            productDetailsViewModel.writeToParcel(out, flags)
        }
        out.writeDouble(totalPrice)
        out.writeParcelable(game, flags)
        out.writeParcelable(category, flags)
        out.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutInput> = object : Parcelable.Creator<CheckoutInput> {
            override fun createFromParcel(parcel: Parcel): CheckoutInput {
                // Fields are read back in write order. The buy response and email are asserted
                // non-null, so a parcel that lacks either one throws here.
                return CheckoutInput(
                    parcel.readParcelable(CheckoutInput::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) null else ProductDetailsFormattedViewModel.CREATOR.createFromParcel(parcel),
                    parcel.readDouble(),
                    parcel.readParcelable(CheckoutInput::class.java.classLoader),
                    parcel.readParcelable(CheckoutInput::class.java.classLoader),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CheckoutInput?> = arrayOfNulls(size)
        }
    }
}
