/*
 * Game category model decoded from JSON, with game_id mapped to gameId, and passable as an Android
 * Parcelable.
 */
package gg.beltaza.model.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Category(
    val id: Int,
    @SerialName("game_id")
    val gameId: Int,
    val title: String,
) : Parcelable
