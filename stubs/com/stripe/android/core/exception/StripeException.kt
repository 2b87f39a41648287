// Stand-in for Stripe's StripeException (the Stripe SDK is not available here).
package com.stripe.android.core.exception

open class StripeException(cause: Throwable? = null) : Exception(cause)
