/*
 * Reports, in debug-level log lines under the tag Intercom, whether the SDK accepted the login of
 * a known user. A failure logs the error's message, and nothing is retried or rethrown.
 */
package gg.beltaza

import android.util.Log
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback

/**
 * Logs the outcome of logging a known user in to Intercom.
 */
class IntercomIdentifiedCallback : IntercomStatusCallback {
    override fun onSuccess() {
        Log.d("Intercom", "identified user logged in")
    }

    override fun onFailure(intercomError: IntercomError) {
        Log.d("Intercom", "identified user login failed: ${intercomError.errorMessage}")
    }
}
