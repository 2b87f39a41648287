/*
 * Parses the buttons of a server page and plays that page in a Robolectric web view, which loads
 * no content itself. start and finish call the web view client's callbacks directly, so the
 * fragment under test reacts as if a load had happened. tap looks a label up in buttons and hands
 * its action and payload to post. post calls the registered JS bridge the way the page script
 * would. buttons downloads the page once, on first use.
 */
package gg.beltaza.orders

import android.webkit.WebView
import gg.beltaza.presentation.choose_options.ChooseOptionsFragment
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * Plays a page of the stand-in server inside a web view that loads nothing: starts and finishes
 * it through the web view's client, and taps its buttons by posting their messages to the
 * app's appInterface as the page's script does.
 */
class OrderPage(private val webView: WebView, val url: String) {
    /** The page's buttons, by label: the action and the payload text they post. */
    val buttons: Map<String, Pair<String, String>> by lazy {
        // Each match gives the act(...) argument text and the label, and a label seen twice keeps
        // its last button. Example: act(&quot;open&quot;, 3) unescapes to "open", 3, which parses
        // as ["open",3] and gives action open and payload 3.
        Regex("""<button onclick="act\((.*?)\)">(.*?)</button>""").findAll(URL(url).readText()).associate {
            val args = Json.parseToJsonElement("[" + unescape(it.groupValues[1]) + "]").jsonArray
            // A string payload is passed as its plain content; numbers, objects and arrays are
            // passed as their JSON text.
            val payload = args[1].let { p -> if (p is JsonPrimitive && p.isString) p.content else p.toString() }
            unescape(it.groupValues[2]) to (args[0].jsonPrimitive.content to payload)
        }
    }

    fun start() = shadowOf(webView).webViewClient.onPageStarted(webView, url, null)

    fun finish() = shadowOf(webView).webViewClient.onPageFinished(webView, url)

    /**
     * getValue throws for a label the page does not have.
     */
    fun tap(label: String) = post(buttons.getValue(label).first, buttons.getValue(label).second)

    /** Posts {"0": {"action": ..., "payload": ...}} as the page's act() does. */
    fun post(action: String, payload: String) =
        (shadowOf(webView).getJavascriptInterface("appInterface") as ChooseOptionsFragment.JsBridge).postMessage(
            buildJsonObject { putJsonObject("0") { put("action", action); put("payload", payload) } }.toString()
        )

    /**
     * &amp; is replaced last, so an escaped entity such as &amp;quot; ends as the text &quot; and
     * not as a quote.
     */
    private fun unescape(s: String) =
        s.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
}
