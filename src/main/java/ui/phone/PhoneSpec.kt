/*
 * A serializable FormSpec that carries one IdentifierSpec under the key api_path and has a fixed
 * serial name.
 */
package ui.phone

import com.stripe.android.uicore.elements.IdentifierSpec
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.stripe.android.ui.core.elements.PhoneSpec")
data class PhoneSpec(
    @SerialName("api_path")
    val apiPath: IdentifierSpec = IdentifierSpec.j
) : FormSpec()
