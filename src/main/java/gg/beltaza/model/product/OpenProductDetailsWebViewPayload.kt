/*
 * Pairs a product id with a referral code, serializable and passable as a Parcelable.
 */
package gg.beltaza.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OpenProductDetailsWebViewPayload(
    val productId: Int,
    val referralCode: String
) : Parcelable
