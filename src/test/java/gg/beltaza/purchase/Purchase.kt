/*
 * Drives the purchase flow as a user and the shop's web pages would, for tests that need to reach
 * options, payment details or a payment result. withShop brackets a test with a running shop
 * server and a launched activity. openOptions taps through the game and product lists to the
 * options web view. chooseOptions then runs that page's load cycle, reads the product the app put
 * on window, prices the chosen runs and options, and posts the order back through the JavaScript
 * bridge. openPaymentDetails chains these two steps, and pay posts to a payment page and returns
 * where the shop redirects.
 */
package gg.beltaza.purchase

import android.webkit.WebView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import gg.beltaza.R
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.choose_options.ChooseOptionsFragment
import gg.beltaza.start.AppRun
import io.appmetrica.analytics.AppMetrica
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import stubs.server.ShopServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/** What the purchase tests do as the user, and the parts the shop's pages play. */
object Purchase {
    /**
     * Starts the stand-in shop and the app, runs [test], and stops the shop. The analytics
     * reports kept from earlier tests are cleared first.
     */
    fun withShop(test: (ShopServer, BottomNavigationActivity) -> Unit) {
        // Clearing before the server starts means assertions on AppMetrica.reports see only events
        // from this test.
        AppMetrica.reports.clear()
        val server = AppRun.startServer()
        try {
            // The launch is inside try, so the server is stopped even if launching or the test
            // throws.
            test(server, AppRun.launch())
        } finally {
            server.stop()
        }
    }

    /**
     * Both titles must match rows the shop server lists exactly, because tapRow compares whole
     * texts; a changed title makes first throw NoSuchElementException.
     */
    const val GAME = "Starfall Raiders"
    const val PRODUCT = "Obsidian Spire Raid: Normal"

    /** Taps the row of a list that shows [text]. */
    fun tapRow(activity: BottomNavigationActivity, list: Int, text: String) {
        // Only rows currently laid out as children are searched, so the row must already be on
        // screen. settle lets the click's navigation and loading finish before the next step.
        activity.findViewById<RecyclerView>(list).children.first { text in AppRun.texts(it) }.performClick()
        AppRun.settle(activity)
    }

    /** From the catalogue: the game, its product, buy. Leaves the options page shown. */
    fun openOptions(activity: BottomNavigationActivity): WebView {
        tapRow(activity, R.id.game_list_recycler_view, GAME)
        tapRow(activity, R.id.offer_list_recycler_view, PRODUCT)
        activity.findViewById<android.view.View>(R.id.product_details_choose_options_button).performClick()
        AppRun.settle(activity)
        // Fails here if Choose options did not reach the options destination, rather than later on
        // a missing web view.
        assertEquals(R.id.navigation_choose_options, activity.findNavController().currentDestination!!.id)
        return activity.findViewById(R.id.choose_options_webview)
    }

    /**
     * Plays the options page as its script does: it loads, reads the product and region the app
     * set on window, and Continue posts the runs and options chosen with their total.
     */
    fun chooseOptions(webView: WebView, runs: Int, optionIds: List<Int>): JsonObject {
        // The shadow only records the load, so onPageStarted and onPageFinished are called by hand
        // to make the fragment evaluate the script that sets the window values.
        val url = shadowOf(webView).lastLoadedUrl
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        val script = shadowOf(webView).lastEvaluatedJavascript
        // The product JSON is cut from the evaluated script between window.product= and
        // ;window.user=, so this depends on the script writing those two assignments in that
        // order.
        val product = Json.parseToJsonElement(script.substringAfter("window.product=").substringBefore(";window.user=")).jsonObject
        // regionId is read up to the next semicolon: region 1 prices from the usa fields and any
        // other region from the eu fields.
        val regionId = script.substringAfter("window.regionId=").substringBefore(";").toInt()
        val r = if (regionId == 1) "usa" else "eu"
        val options = product["options"]!!.jsonArray.map { it.jsonObject }.filter { it["id"]!!.jsonPrimitive.int in optionIds }
        // For example, 2 runs at an initial price of 10.5 plus options priced 3 and 1.25 give
        // 2*10.5+3+1.25 = 25.25. Only the product's options whose id is in optionIds are summed.
        val total = runs * product["initial_prices"]!!.jsonObject[r]!!.jsonPrimitive.double + options.sumOf { it[r]!!.jsonPrimitive.double }
        val message = buildJsonObject {
            putJsonObject("orderData") {
                put("runs", runs)
                putJsonArray("options") { optionIds.forEach { add(kotlinx.serialization.json.JsonPrimitive(it)) } }
                put("region_id", regionId)
                putJsonObject("meta") {}
            }
            // Rounds to cents: 25.2549 becomes Math.round(2525.49) = 2525 cents, then 25.25.
            put("totalPrice", Math.round(total * 100) / 100.0)
            putJsonObject("humanReadableOrderDetails") {
                putJsonArray("options") {
                    options.forEach { o ->
                        addJsonObject {
                            put("title", o["title"]!!)
                            put("price", money(o[r]!!.jsonPrimitive.double, regionId))
                            put("rawPrice", o[r]!!)
                        }
                    }
                }
                put("difficulty", JsonNull)
            }
            put("selfPlayOption", JsonNull)
        }
        (shadowOf(webView).getJavascriptInterface("appInterface") as ChooseOptionsFragment.JsBridge)
            .postMessage(buildJsonObject { put("0", message) }.toString())
        // The bridge received the message wrapped under key "0". Callers get the unwrapped message
        // to compare later screens against.
        return message
    }

    /** The page's money: the region's sign and two decimals. */
    fun money(v: Double, regionId: Int) = (if (regionId == 1) "$" else "€") + String.format(Locale.US, "%.2f", v)

    /** From the catalogue to payment details, with one run and the first option. */
    fun openPaymentDetails(activity: BottomNavigationActivity): JsonObject {
        // One run with option id 1, so the product must offer an option with that id for its price
        // to be counted.
        val message = chooseOptions(openOptions(activity), 1, listOf(1))
        AppRun.settle(activity)
        // Checks that the posted message moved the app on to payment details.
        assertEquals(R.id.navigation_payment_details, activity.findNavController().currentDestination!!.id)
        return message
    }

    /** Presses Pay on a payment page, as its form does; gives the page the shop leads to. */
    fun pay(paymentUrl: String): String {
        val connection = URL(paymentUrl).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location header can be read; following
        // them would report the final page's status instead.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        // Opening and closing the output stream sends the POST with an empty body.
        connection.outputStream.close()
        assertEquals(302, connection.responseCode)
        // The redirect target is what callers compare with the expected result page.
        return connection.getHeaderField("Location")
    }
}
