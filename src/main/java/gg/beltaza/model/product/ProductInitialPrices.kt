/*
 * Holds a product's current and optional earlier price for two regions, mapped from short JSON
 * keys and passable between Android components as a Parcelable; getOriginalPrice compares against
 * getPrice.
 */
package gg.beltaza.model.product

import android.os.Parcelable
import gg.beltaza.model.user.Region
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ProductInitialPrices(
    @SerialName("usa")
    val priceUsd: Double,
    @SerialName("usa_old")
    val originalPriceUsd: Double?,
    @SerialName("eu")
    val priceEur: Double,
    @SerialName("eu_old")
    val originalPriceEur: Double?
) : Parcelable {
    /**
     * Picks the current price field matching the region.
     */
    fun getPrice(region: Region): Double {
        return when (region) {
            Region.Usa -> priceUsd
            Region.Europe -> priceEur
        }
    }

    // The original price is only reported when it is above the current one.
    fun getOriginalPrice(region: Region): Double? {
        return when (region) {
            // For example, originalPriceUsd 30.0 with priceUsd 25.0 yields 30.0, while 25.0 or
            // null yields null.
            Region.Usa -> originalPriceUsd?.takeIf { it > getPrice(region) }
            Region.Europe -> originalPriceEur?.takeIf { it > getPrice(region) }
        }
    }
}
