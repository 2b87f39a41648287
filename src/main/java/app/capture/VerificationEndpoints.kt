/*
 * Builds a fixed map from two b4_2.x keys to verify endpoint URLs.
 */
package app.capture

import com.google.android.gms.internal.measurement.b4_2

class VerificationEndpoints(
    val manifestVerificationEnvironmentReader: VerificationEnvironmentReader
) {
    /**
     * Inserted verbatim, braces included, into the first URL.
     */
    val regionSuffix = "-{region}"
    val endpoints: Map<String, String> = mapOf(
        b4_2.x(1) to "https://verify$regionSuffix.sessions.example/v4/verify",
        b4_2.x(2) to "https://verify-staging.sessions.example/v4/verify"
    )
}
