/*
 * Game model decoded from JSON and passable as a Parcelable; detail_mobile keeps its JSON name,
 * and either URL field may be null.
 */
package gg.beltaza.model.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Game(
    val id: Int,
    val title: String,
    val detail_mobile: String?,
    @SerialName("url_logo_plain")
    val logoPlainUrl: String?,
) : Parcelable
