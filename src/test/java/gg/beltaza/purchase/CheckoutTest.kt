/*
 * Follows a guest's card checkout from payment details into the checkout web view and checks how
 * page loads end it. The order page reached after paying sends the purchase reports and shows a
 * payment dialog, only once. The page's close link is intercepted and cancels the checkout. The
 * checkout success screen is checked on its own. Each test runs inside Purchase.withShop, which
 * passes it the server and the launched activity. openCheckout is the shared path up to the loaded
 * payment page.
 */
package gg.beltaza.purchase

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import gg.beltaza.R
import gg.beltaza.account.Account
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.create_password.CreatePasswordInput
import gg.beltaza.start.AppRun
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    /** From the catalogue to the payment page of a guest's order paid by card. */
    private fun openCheckout(activity: BottomNavigationActivity): WebView {
        Purchase.openPaymentDetails(activity)
        Account.type(activity.window.decorView, R.id.payment_details_email, "guest@example.com")
        // Proceeding with a typed guest email creates the order and opens checkout; the two
        // assertions stop the test here if it did not.
        Account.tap(activity, activity.window.decorView, R.id.payment_details_proceed_payment)
        assertEquals(R.id.navigation_checkout, activity.findNavController().currentDestination!!.id)
        assertEquals("Checkout", activity.toolbarTitle!!.text.toString())
        return activity.findViewById(R.id.checkout_webview)
    }

    @Test
    fun reachingTheOrderPageReportsThePurchase() = Purchase.withShop { server, activity ->
        val webView = openCheckout(activity)
        // single() also checks that proceeding created exactly one order.
        val order = server.orders.values.single()

        // Pay on the payment page: the shop leads to the order's page, which ends the checkout.
        val orderPage = Purchase.pay(shadowOf(webView).lastLoadedUrl)
        // Only the prefix up to email= is checked, so the email value and later parameters such as
        // the token can vary.
        assertTrue(orderPage, orderPage.startsWith("${server.baseUrl}/client/orders/${order.id}?paid=1&fp=1&email="))
        // Only a page start is reported to the client, and that alone must send the reports and
        // show the dialog.
        shadowOf(webView).webViewClient.onPageStarted(webView, orderPage, null)
        AppRun.settle(activity)
        // containsAll lets other reports sit beside these two.
        assertTrue(AppMetrica.reports.containsAll(listOf("stage4_purchase_successfull", "order_first_paid")))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(listOf("Payment complete", "Thank you! Your order is paid and a PRO will start on it soon.", "Continue"),
            AppRun.texts(dialog.window!!.decorView))

        // A later page start reports nothing again.
        val reports = AppMetrica.reports.size
        // The count is taken first, so the check holds however many reports came earlier; an equal
        // count means the second start added none.
        shadowOf(webView).webViewClient.onPageStarted(webView, orderPage, null)
        assertEquals(reports, AppMetrica.reports.size)

        // The guest buyer goes on to create a password for the new account.
        dialog.findViewById<View>(R.id.continue_button).performClick()
        AppRun.settle(activity)
        assertFalse(dialog.isShowing)
        assertEquals(R.id.navigation_create_password, activity.findNavController().currentDestination!!.id)
        @Suppress("DEPRECATION")
        val input = activity.findNavController().currentBackStackEntry!!.arguments!!.getParcelable<CreatePasswordInput>("input")!!
        assertEquals("guest@example.com", input.email)
        // The create-password token is the beltaza_token parameter of the order page URL.
        assertEquals(Uri.parse(orderPage).getQueryParameter("beltaza_token"), input.token)
        // The screen below create-password is the catalogue, so going back from it skips the
        // payment screens.
        assertEquals(R.id.navigation_catalog, activity.findNavController().previousBackStackEntry!!.destination.id)
        // The input is also kept in the user repository, not only in the navigation arguments.
        assertTrue(activity.viewModel.userRepository.getCreatePasswordInput() != null)
    }

    @Test
    fun closingThePaymentPageCancels() = Purchase.withShop { server, activity ->
        val webView = openCheckout(activity)
        // The page's Cancel link: the app keeps the web view from loading it and leaves.
        val cancel = object : WebResourceRequest {
            // A main-frame GET to /close with a user gesture, as a tap on the link would produce.
            override fun getUrl() = Uri.parse("${server.baseUrl}/close")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client handles the URL itself and the web view does not load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, cancel))
        AppRun.settle(activity)
        assertTrue("stage4c_purchase_cancelled" in AppMetrica.reports)
        // Cancelling leaves checkout and returns to payment details.
        assertEquals(R.id.navigation_payment_details, activity.findNavController().currentDestination!!.id)
    }

    @Test
    fun checkoutSuccessScreenThanksTheBuyer() = Purchase.withShop { _, activity ->
        activity.findNavController().navigate(R.id.navigation_checkout_success)
        AppRun.settle(activity)
        // Unlike the dialog after paying, this screen shows no Continue text.
        assertEquals(listOf("Payment complete", "Thank you! Your order is paid and a PRO will start on it soon."),
            AppRun.texts(activity.findViewById(R.id.nav_host_fragment)))
    }
}
