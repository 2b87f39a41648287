/*
 * Describes a product decoded from JSON, with nullable advantages and pictures, also Parcelable.
 */
package gg.beltaza.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Opt-in is required because JsonNames is experimental.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@Parcelize
data class Product(
    val id: Int,
    val title: String,
    val advantages: List<String?>?,
    @SerialName("initial_prices") val initialPrices: ProductInitialPrices,
    @JsonNames("picture_item") val pictureItem: String?,
    @JsonNames("picture_bg") val pictureBackground: String?
) : Parcelable
