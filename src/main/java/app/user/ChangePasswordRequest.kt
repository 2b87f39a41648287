/*
 * Serializable request holding password and newPassword; newPassword is written under the key
 * new_password.
 */
package app.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("gg.beltaza.model.user.change_password.ChangePasswordRequest")
data class ChangePasswordRequest(
  val password: String,
  @SerialName("new_password") val newPassword: String
)
