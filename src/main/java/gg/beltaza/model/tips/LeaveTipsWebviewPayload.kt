/*
 * Carries an order's total price and id. It can be passed through kotlinx serialization or as an
 * Android Parcelable, with a hand-written CREATOR that rebuilds the object from a parcel written
 * by writeToParcel.
 */
package gg.beltaza.model.tips

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class LeaveTipsWebviewPayload(
    val totalPrice: Double,
    val orderId: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaveTipsWebviewPayload> =
            object : Parcelable.Creator<LeaveTipsWebviewPayload> {

                override fun createFromParcel(source: Parcel): LeaveTipsWebviewPayload {
                    // Reads the fields in the order writeToParcel writes them, the double first
                    // and then the string; a null string fails the non-null assertion.
                    return LeaveTipsWebviewPayload(source.readDouble(), source.readString()!!)
                }

                override fun newArray(size: Int): Array<LeaveTipsWebviewPayload?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(totalPrice)
        dest.writeString(orderId)
    }
}
