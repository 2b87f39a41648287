/*
 * Serializable payload that pairs a push device token, written under a renamed JSON key, with a
 * fingerprint.
 */
package user.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("gg.beltaza.model.user.UpdatePushToken")
data class UpdatePushToken(
    @SerialName("android_push_device_token")
    val token: String,
    val fingerprint: String,
)
