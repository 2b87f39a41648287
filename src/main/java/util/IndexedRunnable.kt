/*
 * Dispatches a web page's message by its action string on the fragment it was posted for. It
 * handles external links, links in the in-app web view, clipboard copies and the support chat.
 */
package util

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import gg.beltaza.MobileNavigationDirections
import gg.beltaza.R
import gg.beltaza.presentation.webview.ScWebviewParams
import io.intercom.android.sdk.Intercom
import screen.JsPayload

/**
 * Acts, on the UI thread, on a message that the page of a web view screen posted. [index] 23 is
 * the general web view: it opens links, copies text and opens the support chat.
 */
class IndexedRunnable(
    private val fragment: Fragment,
    private val index: Int,
    private val payload: Any
) : Runnable {
    override fun run() {
        // A payload of any other type makes this cast throw ClassCastException.
        val message = payload as JsPayload
        // Matching is exact and case-sensitive. openUrlInWebView pushes a general web view screen
        // with the payload as its link. copyText stores the payload with the copied string as the
        // clip label, and copies nothing without a clipboard service. screen acts only on
        // intercomChat and drops other names without a log.
        when (message.action) {
            "openUrl" -> try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(message.payload)))
            } catch (e: ActivityNotFoundException) {
                // A link that no installed app opens is only logged.
                Log.d("ScWebview", e.message ?: e.toString())
            }
            "openUrlInWebView" -> fragment.findNavController().navigate(
                MobileNavigationDirections.actionNavigationToGeneralWebView(ScWebviewParams(message.payload, ""))
            )
            "copyText" -> ContextCompat.getSystemService(fragment.requireContext(), ClipboardManager::class.java)
                ?.setPrimaryClip(ClipData.newPlainText(fragment.getString(R.string.copied), message.payload))
            "screen" -> if (message.payload == "intercomChat") Intercom.client().displayMessageComposer()
            else -> Log.d("ScWebview", "Ignored message ${message.action} ($index)")
        }
    }
}
