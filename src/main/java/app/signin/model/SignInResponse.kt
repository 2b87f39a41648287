package app.signin.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// {"info":"..."}
@Serializable
@SerialName("gg.beltaza.model.user.signin.SignInResponse")
data class SignInResponse(
    val info: String,
)
