/*
 * Serializable sign-up reply with a nullable id and nullable error messages grouped by key.
 */
package signup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("gg.beltaza.model.user.signup.SignUpResponse")
data class SignUpResponse(
    val id: Int?,
    val errors: Map<String, List<String>>?
)
