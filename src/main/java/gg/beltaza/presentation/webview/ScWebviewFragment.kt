/*
 * Shows the web page named by the navigation arguments, with a spinner visible until the first
 * page finishes loading, and exposes a JavaScript bridge to that page. A coroutine first awaits
 * the view model's window property script, then installs the bridge, the WebViewClient and the
 * initial load, so the script is always ready before any page starts. Each page start records its
 * host in currentPageHost and injects the script only when that host matches the argument URL's
 * host. Bridge messages are acted on only while the recorded host still matches; they are decoded
 * into JsPayload and passed to the UI thread.
 */
package gg.beltaza.presentation.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import callback.JsResultCallback
import app.databinding.WebProgressBinding
import gg.beltaza.R
import gg.beltaza.presentation.choose_options.ChooseOptionsFragment
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.json.JSONObject
import screen.BaseFragment
import screen.JsPayload
import screen.ScWebviewFragmentArgs
import util.IndexedRunnable
import view.setToolbarTitle

class ScWebviewFragment : BaseFragment() {
    private lateinit var binding: WebProgressBinding

    private val viewModel: ScWebviewViewModel by viewModels()
    private val navArgs: ScWebviewFragmentArgs by navArgs()

    /**
     * Host of the most recently started page, written in onPageStarted and read in the bridge
     * callback, which WebView may run off the main thread; it is null before any page starts or
     * when the URL has no host.
     */
    @Volatile
    private var currentPageHost: String? = null

    /**
     * Exact, case-insensitive host comparison with the argument URL: "Example.com" matches
     * "example.com", but "sub.example.com" does not; a null on either side gives false.
     */
    private fun isPageHostAllowed(host: String?): Boolean {
        val expected = Uri.parse(navArgs.params.url).host
        return host != null && expected != null && host.equals(expected, ignoreCase = true)
    }

    /**
     * Ignores keys that JsPayload does not declare, and explicitNulls = false lets absent nullable
     * fields decode as null.
     */
    private val jsonDecoder =
        Json {
            ignoreUnknownKeys = true
            explicitNulls = false
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Runs on every call, so the title is set again even when the cached view is returned
        // below.
        setToolbarTitle(navArgs.params.title)

        // The view is created once and reused when the fragment comes back
        if (::binding.isInitialized) {
            return binding.root
        }

        val root = inflater.inflate(R.layout.fragment_sc_webview, container, false)
        binding = WebProgressBinding.bind(root)

        // Stays hidden until onPageFinished, so the progress indicator is shown alone while
        // loading.
        binding.scWebview.isVisible = false

        val webSettings = binding.scWebview.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.domStorageEnabled = true

        // A coroutine is needed because windowPropertyScript suspends; the client and loadUrl are
        // set only after it returns.
        lifecycleScope.launch {
            try {
                // Receives messages posted by the page; the payload is the value under key "0"
                val jsObject =
                    ChooseOptionsFragment.JsBridge {
                        if (isPageHostAllowed(currentPageHost)) {
                            // The value under "0" is turned back into a JSON string by toString
                            // before it is decoded.
                            val payload = JSONObject(it)["0"]
                            try {
                                val data =
                                    jsonDecoder.decodeFromString(
                                        JsPayload.serializer(),
                                        payload.toString(),
                                    )
                                // Hands the decoded payload to the UI thread, because the bridge
                                // callback may not run on it.
                                activity?.runOnUiThread(IndexedRunnable(this@ScWebviewFragment, 23, data))
                            } catch (e: Exception) {
                                Log.d("ScWebview", e.message ?: e.toString())
                            }
                        }
                    }

                // Built once per view creation; every later matching page start injects this same
                // string.
                val windowPropertyScript = viewModel.windowPropertyScript()

                // Page scripts reach the bridge under the global name "appInterface".
                binding.scWebview.addJavascriptInterface(jsObject, "appInterface")

                binding.scWebview.webViewClient =
                    object : WebViewClient() {
                        override fun onPageFinished(
                            view: WebView,
                            url: String?,
                        ) {
                            // Runs after every finished load, including later navigations, and
                            // after the first one the view stays visible.
                            binding.scWebview.isVisible = true
                            binding.scWebviewProgressIndicator.isVisible = false
                        }

                        override fun onPageStarted(
                            view: WebView?,
                            url: String?,
                            favicon: Bitmap?,
                        ) {
                            super.onPageStarted(view, url, favicon)
                            // A null URL or a URL without a host leaves the host null, which fails
                            // the host check.
                            val host = url?.let { Uri.parse(it).host }
                            currentPageHost = host
                            if (isPageHostAllowed(host)) {
                                binding.scWebview.evaluateJavascript(
                                    windowPropertyScript,
                                    JsResultCallback(2),
                                )
                            }
                        }
                    }

                // This header goes only with this first request, not with navigations the page
                // starts itself.
                val headers = mapOf("platform" to "android")

                binding.scWebview.loadUrl(
                    navArgs.params.url,
                    headers,
                )
            } catch (e: Exception) {
                println(e.message)
                println(
                    e.toString(),
                )
                // Hides the spinner on failure; the WebView stays hidden because no page has
                // finished.
                binding.scWebviewProgressIndicator.isVisible = false
            }
        }

        return binding.root
    }
}
