/*
 * Navigation argument for the product details screen, written and read by Parcelize. Only
 * productId is required; a null in any other field is carried as null.
 */
package gg.beltaza.presentation.productdetails

import android.os.Parcelable
import gg.beltaza.model.game.Category
import gg.beltaza.model.game.Game
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductDetailsArgs(
    val productId: Int,
    val title: String?,
    val game: Game?,
    val category: Category?,
    val referralCode: String?
) : Parcelable
