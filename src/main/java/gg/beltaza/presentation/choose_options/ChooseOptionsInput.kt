/*
 * Parcelable arguments for the options screen, carried in navigation args; the product's id
 * selects the script, and the game and category go to the view model.
 */
package gg.beltaza.presentation.choose_options

import android.os.Parcelable
import gg.beltaza.model.game.Category
import gg.beltaza.model.game.Game
import gg.beltaza.presentation.productdetails.ProductDetailsFormattedViewModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChooseOptionsInput constructor(
        val productViewModel: ProductDetailsFormattedViewModel,
        val game: Game?,
        val category: Category?,
        val referralCode: String?,
    ) : Parcelable
