// Stand-in for Stripe's places-client interface under its shrunk name (the Stripe SDK is not
// available here).
package com.stripe.android.ui.core.elements.autocomplete

import sk.d_2
import sk.e_2

interface a_2 {
    suspend fun a(query: String?, language: String, maxResults: Int): Result<e_2>

    suspend fun b(placeId: String): Result<d_2>
}
