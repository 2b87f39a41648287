/*
 * Starts a Google Pay payment. It fetches a Stripe client secret and shows a toast if none comes
 * back; otherwise it registers a result handler and presents the payment intent.
 */
package gg.beltaza.presentation.payment_details

import android.view.Gravity
import android.widget.Toast
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity

internal suspend fun PaymentDetailsFragment.launchGooglePay() {
    // Returns without doing anything when the fragment is not hosted by a
    // BottomNavigationActivity.
    val activity = activity as? BottomNavigationActivity ?: return

    val secret = obtainStripeClientSecret()

    if (secret == null) {
        val toast = Toast.makeText(this.activity, "⚠️ Payment failed, please try again", Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.TOP, 0, 0)
        toast.show()
        return
    }

    // The handler is assigned before the launcher is presented.
    activity.googlePayResultHandler = GooglePayResultHandler(this)
    activity.googlePayLauncher.presentForPaymentIntent(secret)
}
