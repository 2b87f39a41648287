/*
 * Tests the payment details screen. It checks the lines, fees and totals shown for each payment
 * method and promo code, and the checks on the guest's email. It also checks the order, payment
 * and checkout arguments that proceeding creates on the server and in navigation. Private helpers
 * read texts by view id, pick a method in the method dialog, apply a promo code and proceed, each
 * settling the UI so the next read sees the result. charged downloads the checkout's payment page
 * and reads its amount. That ties the total shown to what the server charges.
 */
package gg.beltaza.purchase

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import gg.beltaza.R
import gg.beltaza.account.Account
import gg.beltaza.model.user.Region
import gg.beltaza.orders.OrderPage
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.checkout.CheckoutInput
import gg.beltaza.presentation.choose_options.ChooseOptionsFragment
import gg.beltaza.start.AppRun
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ShopServer
import stubs.server.str
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PaymentDetailsTest {
    private fun texts(activity: BottomNavigationActivity, id: Int) = AppRun.texts(activity.findViewById(id))

    /** The fee and total rows, as shown. */
    private fun totals(activity: BottomNavigationActivity) =
        texts(activity, R.id.payment_details_fee_value) + texts(activity, R.id.payment_details_total_value)

    private fun chooseMethod(activity: BottomNavigationActivity, title: String) {
        activity.findViewById<View>(R.id.payment_details_choose_method).performClick()
        AppRun.settle(activity)
        val group = ShadowDialog.getLatestDialog().findViewById<RadioGroup>(R.id.payment_details_methods_radio_group)
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.single { it.text == title }.performClick()
        AppRun.settle(activity)
        // After the pick, the method row shows only the chosen title.
        assertEquals(listOf(title), texts(activity, R.id.payment_details_choose_method))
    }

    /** Types a promo code and taps the apply button; gives the status shown. */
    private fun applyPromoCode(activity: BottomNavigationActivity, code: String): List<String> {
        Account.type(activity.window.decorView, R.id.payment_details_promocode_input, code)
        Account.tap(activity, activity.window.decorView, R.id.payment_details_apply_promocode)
        return texts(activity, R.id.payment_details_promocode_status)
    }

    /**
     * A null email types nothing and keeps whatever the field holds. The result is the message the
     * tap shows, and the tests treat null as no message.
     */
    private fun proceed(activity: BottomNavigationActivity, email: String?): String? {
        email?.let { Account.type(activity.window.decorView, R.id.payment_details_email, it) }
        return Account.tap(activity, activity.window.decorView, R.id.payment_details_proceed_payment)
    }

    /** The amount the payment page of the checkout charges. */
    private fun charged(activity: BottomNavigationActivity) =
        URL(checkoutInput(activity).buyProductResponse.url).readText().substringAfter("Amount: ").substringBefore("<")

    @Suppress("DEPRECATION")
    private fun checkoutInput(activity: BottomNavigationActivity) =
        activity.findNavController().currentBackStackEntry!!.arguments!!.getParcelable<CheckoutInput>("params")!!

    @Test
    fun guestBuysByCard() = Purchase.withShop { server, activity ->
        assertEquals(Region.Europe, activity.viewModel.regionController.getRegion())
        Purchase.openPaymentDetails(activity)
        assertEquals("Payment details", activity.toolbarTitle!!.text.toString())
        // The Card fee is 4.5 % of 23.24, which is 1.0458 and shows as €1.05. The total 24.2858
        // shows as €24.29.
        assertEquals(
            listOf(Purchase.PRODUCT, "Stream the run", "€4.65", "Quantity", "1", "Have a promo code?", "Payment method",
                "Card", "Payment fee", "€1.05", "Total", "€24.29", "Pay with Google Pay", "Proceed to payment"),
            AppRun.texts(activity.findViewById(R.id.nav_host_fragment))
        )
        assertTrue(activity.findViewById<View>(R.id.payment_details_email).isShown)

        // null means no message was shown, so the guest email was accepted and checkout opened.
        assertNull(proceed(activity, "player@example.com"))
        assertEquals(R.id.navigation_checkout, activity.findNavController().currentDestination!!.id)
        assertTrue("stage3_proceed_to_payment" in AppMetrica.reports)
        val order = server.orders.values.single()
        assertEquals(listOf(1, 1, 5), listOf(order.runs, order.options.single(), order.paymentSystemId))
        // The server order holds the total rounded to cents, while the checkout input below keeps
        // 24.2858 unrounded.
        assertEquals(24.29, order.total, 0.001)
        assertEquals("€24.29", charged(activity))
        // A guest buy creates a server account for the typed email.
        assertEquals("player@example.com", server.accounts.single { it.id == order.userId }.email)
        val input = checkoutInput(activity)
        assertEquals(order.id, input.buyProductResponse.orderId)
        assertEquals("player@example.com", input.email)
        assertEquals(Purchase.PRODUCT, input.productDetailsViewModel!!.title)
        assertEquals(24.2858, input.totalPrice, 0.0001)
        val webView = activity.findViewById<WebView>(R.id.checkout_webview)
        // The checkout web view loads the payment URL from the order response, which is on the
        // server's /payment/ path.
        assertEquals(input.buyProductResponse.url, shadowOf(webView).lastLoadedUrl)
        assertTrue(input.buyProductResponse.url.startsWith("${server.baseUrl}/payment/"))
    }

    @Test
    fun feeAndTotalFollowTheMethodAndAFixedPromoCode() = Purchase.withShop { server, activity ->
        Purchase.openPaymentDetails(activity)
        // Card: 4.5 % of 23.24. PayPal: its modifier of 3.5 % taken on the price with the fee.
        assertEquals(listOf("€1.05", "€24.29"), totals(activity))
        chooseMethod(activity, "PayPal")
        // PayPal total 23.24 / (1 - 0.035) = 24.083, so the fee of 0.843 is 3.5 % of that total,
        // shown as €0.84 and €24.08.
        assertEquals(listOf("€0.84", "€24.08"), totals(activity))

        // A fixed promo code takes 5 off the price; the fee follows the lower price.
        Account.tap(activity, activity.window.decorView, R.id.payment_details_have_promocode)
        assertEquals(listOf("Promo code applied"), applyPromoCode(activity, "EURO5"))
        assertEquals(listOf("Promo code", "-€5.00"), texts(activity, R.id.payment_details_promocode_bottom_container))
        // With EURO5 the price is 18.24. PayPal gives 18.24 / 0.965 = 18.9016 and a fee of 0.6616,
        // shown as €18.90 and €0.66.
        assertEquals(listOf("€0.66", "€18.90"), totals(activity))
        chooseMethod(activity, "Card")
        // Card on 18.24 gives a fee of 0.8208 and a total of 19.0608, shown as €0.82 and €19.06.
        assertEquals(listOf("€0.82", "€19.06"), totals(activity))

        // PayPal is offered in Europe, and buys for the total shown.
        chooseMethod(activity, "PayPal")
        // PayPal is chosen again before proceeding, so the order must carry EURO5, PayPal and the
        // PayPal total.
        assertNull(proceed(activity, "player@example.com"))
        val order = server.orders.values.single()
        assertEquals(listOf("EURO5", "PayPal"), listOf(order.promocode, server.paymentSystem(order.paymentSystemId)!!.str("title")))
        assertEquals(18.90, order.total, 0.001)
        // The payment page charges the same €18.90 that the screen shows.
        assertEquals("€18.90", charged(activity))
    }

    @Test
    fun promoCodeNotFoundRefusedAndApplied() = Purchase.withShop { server, activity ->
        Purchase.openPaymentDetails(activity)
        Account.tap(activity, activity.window.decorView, R.id.payment_details_have_promocode)
        // The prompt hides once tapped, leaving the code input and the apply button.
        assertFalse(activity.findViewById<View>(R.id.payment_details_have_promocode).isShown)

        assertEquals(listOf("This promo code does not exist"), applyPromoCode(activity, "NOPE"))
        // The next tap clears the answer and the code.
        Account.tap(activity, activity.window.decorView, R.id.payment_details_apply_promocode)
        // An empty list means the code input and its status hold no text after the clearing tap.
        assertEquals(emptyList<String>(), texts(activity, R.id.payment_details_enter_promocode_container))
        assertEquals(listOf("This promo code has expired"), applyPromoCode(activity, "SUMMER"))
        // A refused code leaves the Card fee and total unchanged.
        assertEquals(listOf("€1.05", "€24.29"), totals(activity))
        // Clears the expired code and its message before the next code is typed.
        Account.tap(activity, activity.window.decorView, R.id.payment_details_apply_promocode)

        // 10 % off 23.24; an applied code is locked.
        assertEquals(listOf("Promo code applied"), applyPromoCode(activity, "SAVE10"))
        // Once a code is applied, the input is disabled, so the code cannot be edited.
        assertFalse(activity.findViewById<EditText>(R.id.payment_details_promocode_input).isEnabled)
        assertEquals(listOf("Promo code", "-€2.32"), texts(activity, R.id.payment_details_promocode_bottom_container))
        // SAVE10 takes 2.324 off 23.24, leaving 20.916. The Card fee 0.9412 and the total 21.8572
        // show as €0.94 and €21.86.
        assertEquals(listOf("€0.94", "€21.86"), totals(activity))

        assertNull(proceed(activity, "player@example.com"))
        assertEquals("SAVE10", server.orders.values.single().promocode)
    }

    @Test
    fun guestEmailMustBeGivenAndValid() = Purchase.withShop { server, activity ->
        Purchase.openPaymentDetails(activity)
        // With nothing typed, the empty field gives the first message; player@example is then
        // refused as invalid.
        assertEquals("Enter your e-mail to get the order.", proceed(activity, null))
        assertEquals("Enter a valid e-mail.", proceed(activity, "player@example"))
        // A refused email puts focus on its field.
        assertTrue(activity.findViewById<View>(R.id.payment_details_email).isFocused)
        assertEquals(R.id.navigation_payment_details, activity.findNavController().currentDestination!!.id)
        // Neither refusal created an order on the server.
        assertTrue(server.orders.isEmpty())
    }

    @Test
    fun optionsThatDoNotParseEndInTheErrorOnProceed() = Purchase.withShop { server, activity ->
        val webView = Purchase.openOptions(activity)
        (shadowOf(webView).getJavascriptInterface("appInterface") as ChooseOptionsFragment.JsBridge)
            .postMessage("""{"0":{"runs":1}}""")
        // The message has runs but none of the other option fields, and it still leads to payment
        // details.
        AppRun.settle(activity)
        assertEquals(R.id.navigation_payment_details, activity.findNavController().currentDestination!!.id)
        // The failure appears only on proceed, with the general error title as its message, and
        // the buyer stays on the screen with no order made.
        assertEquals(activity.getString(R.string.general_error_title), proceed(activity, "player@example.com"))
        assertEquals(R.id.navigation_payment_details, activity.findNavController().currentDestination!!.id)
        assertTrue(server.orders.isEmpty())
    }

    @Test
    fun googlePayListedFirstIsNotTheMethodPicked() {
        // The shop lists Google Pay first; it has its own button, and the picker starts on Card.
        val data = Json.parseToJsonElement(File("stubs/server/shop-data.json").readText()).jsonObject
        // sortedBy on a Boolean puts false first, so Google Pay moves to the front. The other
        // systems keep their order because the sort is stable.
        val systems = data.getValue("payment_systems").jsonArray.sortedBy { it.jsonObject.getValue("title").jsonPrimitive.content != "Google Pay" }
        // deleteOnExit removes the temporary file when the JVM ends.
        val file = File.createTempFile("shop-data", ".json").apply { deleteOnExit() }
        // Adding the pair to the map replaces payment_systems and keeps every other key of the
        // data.
        file.writeText(JsonObject(data + ("payment_systems" to JsonArray(systems))).toString())
        // The server is started from the edited data and stopped in finally, because this test
        // does not run inside withShop.
        val server = AppRun.startServer(file)
        try {
            val activity = AppRun.launch()
            Purchase.openPaymentDetails(activity)
            // The picker still starts on Card, and the fee and total equal those of the unedited
            // list.
            assertEquals(listOf("Card"), texts(activity, R.id.payment_details_choose_method))
            assertEquals(listOf("€1.05", "€24.29"), totals(activity))
        } finally {
            server.stop()
        }
    }

    @Test
    fun tipAndUnpaidOrderArePaidThroughCheckout() = Purchase.withShop { server, activity ->
        val account = server.newAccount("player@example.com", "secret123").also { it.paidOrders = 1 }
        val product = server.product(101)!!
        // Both orders share the account, the product and the total 18.59, and differ only in id
        // and status.
        fun order(status: Int) = ShopServer.Order(server.newId(), account.id, product, 2, 5, 1, emptyList(), 18.59, null, ShopServer.now())
            .also { it.status = status; server.orders[it.id] = it }
        // The order named paid is created at status 2, the other at ShopServer.UNPAID.
        val paid = order(2)
        val unpaid = order(ShopServer.UNPAID)
        runBlocking { activity.viewModel.userRepository.signInWithEmail(account.email, "secret123") }
        // A function rather than a value, so each use finds the web view the my-orders screen
        // shows at that moment, including after the pop back.
        val webView = { activity.findViewById<WebView>(R.id.my_orders_webview) }

        activity.openOrderTab(paid.id)
        AppRun.settle(activity)
        // The tip is tapped on the order page shown in the my-orders tab.
        OrderPage(webView(), "${server.baseUrl}/client/orders/${paid.id}").apply { start(); tap("Tip €5.00") }
        AppRun.settle(activity)
        assertEquals("Tips for order ${paid.id}", activity.toolbarTitle!!.text.toString())
        // A tip hides the product card and the contact fields, and proceed below passes with no
        // email typed.
        assertFalse(activity.findViewById<View>(R.id.payment_details_card_container).isShown)
        assertFalse(activity.findViewById<View>(R.id.payment_details_contact_info_container).isShown)
        // A tip adds no fee: €0.00 fee and a total of €5.00.
        assertEquals(listOf("€0.00", "€5.00"), totals(activity))
        assertNull(proceed(activity, null))
        assertTrue("stage3_proceed_to_tips" in AppMetrica.reports)
        var input = checkoutInput(activity)
        assertEquals(listOf(paid.id, "player@example.com"), listOf(input.buyProductResponse.orderId, input.email))
        // The server records a single payment of exactly 5.0 for the tip.
        assertEquals(5.0, server.payments.values.single().amount, 0.0)
        assertEquals(input.buyProductResponse.url, shadowOf(activity.findViewById<WebView>(R.id.checkout_webview)).lastLoadedUrl)

        // Pops back to my-orders without removing it, so its web view can play the unpaid order's
        // page.
        activity.findNavController().popBackStack(R.id.navigation_my_orders, false)
        AppRun.settle(activity)
        OrderPage(webView(), "${server.baseUrl}/client/orders/${unpaid.id}").apply { start(); tap("Pay") }
        AppRun.settle(activity)
        assertEquals("Pay order ${unpaid.id}", activity.toolbarTitle!!.text.toString())
        // The payment method cannot be changed when paying an existing order.
        assertFalse(activity.findViewById<View>(R.id.payment_details_choose_method).isEnabled)
        assertEquals(listOf(product.str("title"), "Quantity", "1"), texts(activity, R.id.payment_details_card_container))
        // The stored 18.59 plus a 4.5 % fee of 0.83655, shown as €0.84, gives €19.43.
        assertEquals(listOf("€0.84", "€19.43"), totals(activity))
        assertNull(proceed(activity, null))
        input = checkoutInput(activity)
        assertEquals(listOf(unpaid.id, "player@example.com"), listOf(input.buyProductResponse.orderId, input.email))
        // The checkout input keeps the stored 18.59 without the fee shown on screen, unlike the
        // guest buy, where totalPrice includes the fee.
        assertEquals(18.59, input.totalPrice, 0.0)
    }
}
