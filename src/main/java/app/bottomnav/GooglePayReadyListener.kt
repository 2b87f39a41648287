/*
 * Stores Stripe's Google Pay readiness answer on the bottom-navigation activity each time the
 * launcher reports it.
 */
package app.bottomnav

import com.stripe.android.googlepaylauncher.GooglePayLauncher
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import kotlin.jvm.internal.FunctionAdapter
import kotlin.reflect.KFunction

internal class GooglePayReadyListener(private val activity: BottomNavigationActivity) : GooglePayLauncher.ReadyCallback,
    FunctionAdapter {
    /**
     * Equality and hashing use this bound reference, so two listeners built for the same activity
     * compare equal and hash alike.
     */
    override fun getFunctionDelegate(): KFunction<*> = activity::onGooglePayReady

    override fun onReady(isReady: Boolean) {
        activity.googlePayReady = isReady
    }

    override fun equals(other: Any?): Boolean {
        return other is GooglePayLauncher.ReadyCallback && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
