// Stand-in for Stripe Financial Connections' Entry (the Stripe SDK is not available here): its
// serializable text and image kinds.
package com.stripe.android.financialconnections.domain

import kotlinx.serialization.Serializable

sealed class Entry {
    @Serializable
    data class Text(val content: String) : Entry()

    @Serializable
    data class Image(val url: String) : Entry()
}
