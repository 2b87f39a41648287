/*
 * Holds one link string, serialized by kotlinx.serialization under a fixed serial name.
 */
package app.signin.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("gg.beltaza.model.user.signin.DiscordLinkResponse")
data class DiscordLinkResponse(
    val link: String,
)
