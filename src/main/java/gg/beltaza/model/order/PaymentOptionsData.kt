/*
 * Holds the payment choices for an order: the order request data, a total price, an optional
 * readable breakdown of chosen options and difficulty, and an optional self-play choice. Every
 * nested class is kotlinx-serializable, but only HumanReadableOrderDetails, Option and Difficulty
 * also implement Parcelable by hand. A Parcel stores no field names, so each Parcel constructor
 * must read values in exactly the order its writeToParcel writes them. If one read is out of step,
 * every later read in that Parcel is shifted.
 */
package gg.beltaza.model.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class PaymentOptionsData(
    val orderData: OrderData,
    val totalPrice: Double,
    val humanReadableOrderDetails: HumanReadableOrderDetails?,
    val selfPlayOption: SelfPlayOption?,
) {
    
    /**
     * Only regionId gets a custom JSON key; the other properties are serialized under their Kotlin
     * names.
     */
    @Serializable
    data class OrderData(
        val runs: Int,
        val options: List<Int>,
        @SerialName("region_id")
        val regionId: Int,
        val meta: JsonObject?,
    )
    
    @Serializable
    data class HumanReadableOrderDetails(
        val options: List<Option>,
        val difficulty: Difficulty?,
    ) : Parcelable {
        @Serializable
        data class Option(
            val title: String,
            val price: String,
            val rawPrice: Double,
        ) : Parcelable {
            /**
             * Reads title, price and rawPrice in the same order writeToParcel writes them. The !!
             * throws if a null string was stored.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble()
            )
            
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(price)
                dest.writeDouble(rawPrice)
            }
            
            override fun describeContents(): Int = 0
            
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Option> {
                    override fun createFromParcel(parcel: Parcel): Option = Option(parcel)
                    // Returns an array of nulls of the requested size, as the Creator contract
                    // expects.
                    override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
                }
            }
        }
        
        @Serializable
        data class Difficulty(
            val title: String,
            val price: String,
            val rawPrice: Double,
            val options: List<Option>,
        ) : Parcelable {
            /**
             * Reads the option count, then builds that many Options through Option.CREATOR. For a
             * Difficulty with 2 options, the Parcel holds title, price, rawPrice, 2, and then
             * three fields for each option.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                List(parcel.readInt()) { Option.CREATOR.createFromParcel(parcel) }
            )
            
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(price)
                dest.writeDouble(rawPrice)
                // Options are written as a count followed by each entry
                dest.writeInt(options.size)
                options.forEach { it.writeToParcel(dest, flags) }
            }
            
            override fun describeContents(): Int = 0
            
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Difficulty> {
                    override fun createFromParcel(parcel: Parcel): Difficulty = Difficulty(parcel)
                    override fun newArray(size: Int): Array<Difficulty?> = arrayOfNulls(size)
                }
            }
        }
        
        /**
         * Reads in writeToParcel's order: the option count and options, then the 0/1 flag, and a
         * Difficulty only when the flag is non-zero.
         */
        constructor(parcel: Parcel) : this(
            List(parcel.readInt()) { Option.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else Difficulty.CREATOR.createFromParcel(parcel)
        )
        
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Options are written as a count followed by each entry
            dest.writeInt(options.size)
            options.forEach { it.writeToParcel(dest, flags) }
            // A leading 0/1 marks whether a difficulty follows
            if (difficulty == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Nested objects are written inline with the same flags, so the reader must
                // consume them in place.
                difficulty.writeToParcel(dest, flags)
            }
        }
        
        override fun describeContents(): Int = 0
        
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HumanReadableOrderDetails> {
                override fun createFromParcel(parcel: Parcel): HumanReadableOrderDetails = HumanReadableOrderDetails(parcel)
                override fun newArray(size: Int): Array<HumanReadableOrderDetails?> = arrayOfNulls(size)
            }
        }
    }
    
    /**
     * Has no Parcelable implementation, so only kotlinx serialization applies to it, as with
     * OrderData.
     */
    @Serializable
    data class SelfPlayOption(
        val id: Int,
        val title: String,
        val displayPrice: String,
        val isChecked: Boolean,
        val _isDifficulty: Boolean?,
        val _price: Double,
    )
}
