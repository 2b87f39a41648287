/*
 * Forwards each Stripe Google Pay result to whatever handler is currently set on the
 * bottom-navigation activity.
 */
package app.bottomnav

import com.stripe.android.googlepaylauncher.GooglePayLauncher
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import kotlin.jvm.internal.FunctionAdapter
import kotlin.reflect.KFunction

internal class GooglePayResultListener(private val activity: BottomNavigationActivity) : GooglePayLauncher.ResultCallback,
    FunctionAdapter {
    override fun getFunctionDelegate(): KFunction<*> = activity::onGooglePayResult

    override fun onResult(googlePayResult: GooglePayLauncher.Result) {
        // When the activity has no handler set, the result is dropped without any other effect.
        activity.googlePayResultHandler?.invoke(googlePayResult)
    }

    override fun equals(other: Any?): Boolean {
        // Matches any result callback adapter with the same bound delegate, which keeps it
        // consistent with hashCode below.
        return other is GooglePayLauncher.ResultCallback && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
