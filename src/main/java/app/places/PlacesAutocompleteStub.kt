/*
 * Implements a_2 with two suspend calls that return a failed Result instead of throwing.
 */
package app.places

import com.stripe.android.ui.core.elements.autocomplete.a_2
import sk.d_2
import sk.e_2

// Used when the Google Places SDK is absent; every request fails.
class PlacesAutocompleteStub : a_2 {

    /**
     * All arguments are ignored. The IllegalStateException is delivered inside the Result, so
     * callers must check isFailure rather than catch.
     */
    override suspend fun a(query: String?, language: String, maxResults: Int): Result<e_2> =
        Result.failure(IllegalStateException("Missing Google Places dependency, please add it to your apps build.gradle"))

    /**
     * Gives the same failure for any placeId, including an empty one.
     */
    override suspend fun b(placeId: String): Result<d_2> =
        Result.failure(IllegalStateException("Missing Google Places dependency, please add it to your apps build.gradle"))
}
