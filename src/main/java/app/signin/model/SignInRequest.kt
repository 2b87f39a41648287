/*
 * Carries the email and password for sign-in, serialized by kotlinx.serialization under a fixed
 * serial name.
 */
package app.signin.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("gg.beltaza.model.user.signin.SignInRequest")
data class SignInRequest(
    val email: String,
    val password: String
)
