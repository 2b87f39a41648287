package app.resetpassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With returnToken true the server answers with the reset token as the body instead of mailing a
 * link; null leaves the key out.
 */
@Serializable
data class ResetPasswordLinkRequest(
    val email: String,
    @SerialName("return_token")
    val returnToken: Boolean?
)
