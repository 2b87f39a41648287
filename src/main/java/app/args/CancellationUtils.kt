/*
 * Returns true only when this b_2 is a d_2 whose b is a CancellationException, or is a
 * StripeException whose direct cause is one. Causes nested deeper, and all other cases, give
 * false.
 */
package app.args

import com.stripe.android.core.exception.StripeException
import java.util.concurrent.CancellationException
import z6.d_2

fun z6.b_2<*>.isCancellation(): Boolean {
    return when (this) {
        is d_2 -> {
            when (val throwable = b) {
                is CancellationException -> true
                is StripeException -> throwable.cause is CancellationException
                else -> false
            }
        }
        else -> false
    }
}
