/*
 * Carries a game and an optional category id between screens as a Parcelable. A presence flag is
 * written before the optional id so that createFromParcel can read both back in the same order.
 */
package gg.beltaza.presentation.productlist

import android.os.Parcel
import android.os.Parcelable
import gg.beltaza.model.game.Game

data class ProductListArgs(
        val game : Game,
        val selectedCategoryId : Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(game,flags)
        // 1 marks that an id follows and 0 that the id is null, and the reader checks this flag
        // before reading an id.
        parcel.writeInt(selectedCategoryId?.let { 1 } ?: 0)
        selectedCategoryId?.let { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<ProductListArgs> {
        override fun createFromParcel(parcel: Parcel): ProductListArgs {
            val game = parcel.readParcelable<Game>(
                ProductListArgs::class.java.classLoader
            )
            val hasCategory = parcel.readInt() != 0
            val category = if (hasCategory) parcel.readInt() else null
            // A null game read from the parcel throws here.
            return ProductListArgs(game!!,category)
        }
        override fun newArray(size: Int): Array<ProductListArgs?> {
            return arrayOfNulls(size)
        }
    }
}
