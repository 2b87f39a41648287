/*
 * Holds one product's display-ready fields and makes the object Parcelable, so it can be written
 * to an Android Parcel and rebuilt from it. writeToParcel and createFromParcel must keep the same
 * field order, because a parcel is read back strictly in sequence.
 */
package gg.beltaza.presentation.productlist

import android.os.Parcel
import android.os.Parcelable
import gg.beltaza.model.game.Category
import gg.beltaza.model.game.Game

data class ProductViewModel(
    val id: Int,
    val title: String,
    val formattedOriginalPrice: String?,
    val formattedPrice: String,
    val backgroundImageUrl: String?,
    val logoImageUrl: String?,
    val advantage: String?,
    val game: Game?,
    val category: Category?,
    val referralCode: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(formattedOriginalPrice)
        parcel.writeString(formattedPrice)
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(logoImageUrl)
        parcel.writeString(advantage)
        // game and category are written as nested parcelables; createFromParcel passes this
        // class's class loader to rebuild them.
        parcel.writeParcelable(game, flags)
        parcel.writeParcelable(category, flags)
        parcel.writeString(referralCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductViewModel> {
        override fun createFromParcel(parcel: Parcel): ProductViewModel {
            // title and formattedPrice are non-null, so their reads are asserted with !!, while
            // the other strings may come back null.
            return ProductViewModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ProductViewModel::class.java.classLoader),
                parcel.readParcelable(ProductViewModel::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
