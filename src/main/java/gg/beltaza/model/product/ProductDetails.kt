/*
 * Holds one product's details decoded from JSON by kotlinx.serialization, with @SerialName mapping
 * snake_case keys onto the Kotlin properties.
 */
package gg.beltaza.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present and nullable
 * ones accept only an explicit null; the game key carries an Int stored as gameId.
 */
@Serializable
data class ProductDetails(
    val id: Int,
    val title: String,
    val advantages: List<String?>?,
    @SerialName("initial_prices")
    val initialPrices: ProductInitialPrices,
    val meta: ProductMeta?,
    @SerialName("picture_item")
    val pictureItem: String?,
    @SerialName("picture_bg")
    val pictureBackground: String?,
    @SerialName("related_products")
    val relatedProducts: List<Product>,
    @SerialName("trustpilot_reviews_rate")
    val trustpilotReviewsRate: Double,
    @SerialName("trustpilot_reviews_count")
    val trustpilotReviewsCount: Int,
    @SerialName("product_reviews")
    val reviews: List<Review>?,
    @SerialName("game")
    val gameId: Int?,
    @SerialName("additional_info")
    val additionalInfo: AdditionalInfo?,
    @SerialName("promocode_regions")
    val promocodeRegions: List<PromocodeRegion>?
) {
    /**
     * Each text field is nullable independently.
     */
    @Serializable
    data class AdditionalInfo(
        @SerialName("product_contains")
        val productContains: String?,
        val description: String?,
        @SerialName("service_included")
        val serviceIncluded: String?
    )

    /**
     * Parcelize generates the Parcelable code, so the id can go into an Android Bundle as well as
     * come from JSON.
     */
    @Parcelize
    @Serializable
    data class PromocodeRegion(
        val id: Int
    ): Parcelable
}
