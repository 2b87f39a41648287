/*
 * Serializable sign-up payload carrying the user's email and password.
 */
package signup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("gg.beltaza.model.user.signup.SignUpRequest")
data class SignUpRequest(
    val email: String,
    val password: String
)
