/*
 * Serializable request carrying an email, a password, its confirmation (serialized as
 * password_confirmation) and a token, with an explicit serial name for the class.
 */
package app.model.password

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("gg.beltaza.model.user.create_password.CreatePasswordRequest")
data class CreatePasswordRequest(
    val email: String,
    val password: String,
    @SerialName("password_confirmation")
    val passwordConfirmation: String,
    val token: String,
)
