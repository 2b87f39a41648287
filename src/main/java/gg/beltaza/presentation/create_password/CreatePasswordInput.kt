/*
 * Parcelable email, optional token and mutable order id read by createPassword.
 */
package gg.beltaza.presentation.create_password

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatePasswordInput(
    val email: String,
    val token: String?,
    var orderId: String?
) : Parcelable
