/*
 * Checks the Google Pay button on payment details. A failed payment leaves the buyer on the screen
 * with an error, and a completed one shows the payment dialog. The launcher's next result is set
 * through GooglePayLauncher.answerNext before the second tap.
 */
package gg.beltaza.purchase

import com.stripe.android.googlepaylauncher.GooglePayLauncher
import gg.beltaza.R
import gg.beltaza.account.Account
import gg.beltaza.start.AppRun
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GooglePayTest {
    @Test
    fun googlePayAnswersUnpaidAndTheAppSaysSo() = Purchase.withShop { server, activity ->
        Purchase.openPaymentDetails(activity)
        // The button is only tapped after the activity reports Google Pay ready.
        assertTrue(activity.googlePayReady)
        val root = activity.window.decorView
        Account.type(root, R.id.payment_details_email, "guest@example.com")

        // The stand-in takes no payment: the app says so and stays on the screen.
        assertEquals("⚠️ Payment failed, please try again", Account.tap(activity, root, R.id.payment_details_google_pay))
        val order = server.orders.values.single()
        // The order is created with payment system 9 even though the payment failed.
        assertEquals(9, order.paymentSystemId)
        assertTrue("stage4b_purchase_not_successfull" in AppMetrica.reports)
        assertEquals(R.id.navigation_payment_details, activity.findNavController().currentDestination!!.id)

        // A payment the test lets through: the app shows the purchase complete.
        GooglePayLauncher.answerNext(GooglePayLauncher.Result.Completed)
        // The same screen and typed email are reused, so no new setup is needed before the second
        // tap.
        Account.tap(activity, root, R.id.payment_details_google_pay)
        assertTrue("stage4_purchase_successfull" in AppMetrica.reports)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(listOf("Payment complete", "Thank you! Your order is paid and a PRO will start on it soon.", "Continue"),
            AppRun.texts(dialog.window!!.decorView))
    }
}
