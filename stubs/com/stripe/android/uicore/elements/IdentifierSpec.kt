// Stand-in for Stripe's IdentifierSpec (the Stripe SDK is not available here): a serializable
// field identifier; j is the phone field.
package com.stripe.android.uicore.elements

import kotlinx.serialization.Serializable

@Serializable
data class IdentifierSpec(val v1: String) {
    companion object {
        val j = IdentifierSpec("phone")
    }
}
