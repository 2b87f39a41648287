// Stand-in for Stripe's Google Pay launcher (com.stripe:stripe-android, GooglePayLauncher and
// GooglePayEnvironment): the members the app calls. It reports Google Pay ready, but takes no
// payment: every payment answers Failed, unless a test set another answer with answerNext.
package com.stripe.android.googlepaylauncher

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity

class GooglePayLauncher(
    activity: ComponentActivity,
    config: Config,
    readyCallback: ReadyCallback,
    private val resultCallback: ResultCallback,
) {
    private val handler = Handler(Looper.getMainLooper())

    init {
        handler.post { readyCallback.onReady(true) }
    }

    /**
     * Stripe's launcher throws if Google Pay is not ready; this one never checks.
     */
    fun presentForPaymentIntent(clientSecret: String) {
        val result = next ?: Result.Failed(IllegalStateException("No payment was made for $clientSecret"))
        next = null
        handler.post { resultCallback.onResult(result) }
    }

    data class Config(
        val environment: GooglePayEnvironment,
        val merchantCountryCode: String,
        val merchantName: String,
    )

    sealed class Result {
        object Completed : Result()
        object Canceled : Result()
        data class Failed(val error: Throwable) : Result()
    }

    fun interface ReadyCallback {
        fun onReady(isReady: Boolean)
    }

    fun interface ResultCallback {
        fun onResult(result: Result)
    }

    companion object {
        private var next: Result? = null

        /** For tests: the answer of the next payment, in place of Failed. */
        fun answerNext(result: Result) {
            next = result
        }
    }
}

enum class GooglePayEnvironment { Production, Test }
