/*
 * Checks the product options web view. It checks what the view loads and that a useless message
 * keeps the user there. It also checks that a chosen set of options carries its prices, quantity
 * and total to payment details. Purchase.chooseOptions plays the page and returns the message it
 * posted, and that message's totalPrice is compared with the total shown.
 */
package gg.beltaza.purchase

import android.widget.TextView
import gg.beltaza.R
import gg.beltaza.presentation.choose_options.ChooseOptionsFragment
import gg.beltaza.start.AppRun
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseOptionsTest {
    @Test
    fun optionsPageMessageLeadsToPaymentDetails() = Purchase.withShop { server, activity ->
        val webView = Purchase.openOptions(activity)
        assertEquals("Choose options", activity.toolbarTitle!!.text.toString())
        assertEquals("${server.baseUrl}/webview/android/product/options", shadowOf(webView).lastLoadedUrl)
        assertEquals(mapOf("platform" to "android"), shadowOf(webView).lastAdditionalHttpHeaders)
        // The web view stays hidden until the page has been played.
        assertFalse(webView.isShown)

        // A page that posts nothing of use ("null") leaves the user on the options.
        (shadowOf(webView).getJavascriptInterface("appInterface") as ChooseOptionsFragment.JsBridge).postMessage("null")
        // settle lets any navigation the message might cause happen before the destination is
        // checked.
        AppRun.settle(activity)
        assertEquals(R.id.navigation_choose_options, activity.findNavController().currentDestination!!.id)

        // Chooses quantity 2 with options 1 and 3; the web view is shown once this returns.
        val message = Purchase.chooseOptions(webView, 2, listOf(1, 3))
        assertTrue(webView.isShown)
        val script = shadowOf(webView).lastEvaluatedJavascript
        // contains with the leading ; requires some other script to come before the user and
        // region part.
        assertTrue(script, script.contains(";window.user={};window.regionId=${activity.viewModel.regionController.getRegion().id};"))
        AppRun.settle(activity)

        assertEquals(R.id.navigation_payment_details, activity.findNavController().currentDestination!!.id)
        assertTrue("stage2_options_chosen" in AppMetrica.reports)
        val region = activity.viewModel.regionController.getRegion().id
        val texts = AppRun.texts(activity.findViewById(R.id.payment_details_card_container))
        // Prices depend on the region: 5.0 and 7.0 when its id is 1, otherwise 4.65 and 6.51, each
        // formatted for that region by Purchase.money.
        assertEquals(
            listOf(Purchase.PRODUCT, "Stream the run", Purchase.money(if (region == 1) 5.0 else 4.65, region),
                "Express start", Purchase.money(if (region == 1) 7.0 else 6.51, region), "Quantity", "2"),
            texts
        )
        // The total shown must be the posted total plus 4.5 %, so a posted 20.00 must show as
        // 20.90. The filter strips the currency sign, and 0.006 allows for rounding to cents.
        assertEquals(message["totalPrice"].toString().toDouble() * 1.045,
            activity.findViewById<TextView>(R.id.payment_details_total_value).text.toString().filter { it.isDigit() || it == '.' }.toDouble(),
            0.006)
    }
}
