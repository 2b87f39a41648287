/*
 * Reports, in debug-level log lines under the tag Intercom, whether the SDK accepted an
 * unidentified login. A failure logs the error's message, and nothing is retried or rethrown.
 */
package gg.beltaza

import android.util.Log
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback

/**
 * Logs the outcome of logging an unidentified visitor in to Intercom.
 */
class IntercomUnidentifiedCallback : IntercomStatusCallback {
    override fun onSuccess() {
        Log.d("Intercom", "unidentified user logged in")
    }

    override fun onFailure(intercomError: IntercomError) {
        Log.d("Intercom", "unidentified user login failed: ${intercomError.errorMessage}")
    }
}
