/*
 * Shows an order's details in a WebView and turns messages posted by the page into in-app
 * navigation. On view creation a coroutine asks the view model for a script and URL pair,
 * registers a JavaScript bridge, injects the script at each page start, syncs cookies and loads
 * the URL. The WebView stays hidden behind a progress indicator until a page finishes loading.
 * Bridge messages are decoded into a Deeplink, checked against the loaded URL's origin on the UI
 * thread, and then dispatched by type to navigation, an external intent or the Intercom composer.
 * The binding is kept across view recreation, so the page is set up only once.
 */
package gg.beltaza.presentation.order_details

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import deeplink.Deeplink
import gg.beltaza.MobileNavigationDirections
import gg.beltaza.R
import gg.beltaza.model.game.Game
import gg.beltaza.model.product.OpenProductDetailsWebViewPayload
import gg.beltaza.model.tips.LeaveTipsWebviewPayload
import gg.beltaza.presentation.choose_options.ChooseOptionsFragment
import gg.beltaza.presentation.productdetails.ProductDetailsArgs
import gg.beltaza.presentation.productlist.ProductListArgs
import gg.beltaza.presentation.productlist.ProductViewModel
import gg.beltaza.presentation.webview.ScWebviewParams
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONObject
import app.databinding.WebViewLoadingBinding
import app.navigation.ActionNavigationOrderDetailsToPaymentDetails
import app.navigation.ActionNavigationOrderDetailsToProductDetails
import app.navigation.ActionNavigationOrderDetailsToProductList
import orderdetails.BaseFragment
import app.navigation.OrderDetailsFragmentArgs
import view.setToolbarTitle

class OrderDetailsFragment : BaseFragment() {
    /**
     * Null until the first onCreateView. Once it is set, later onCreateView calls return its root
     * without building the WebView again.
     */
    private var binding: WebViewLoadingBinding? = null
    private val viewModel: OrderDetailsViewModel by viewModels()
    private val args: OrderDetailsFragmentArgs by navArgs()

    /**
     * Strict parsing that drops unknown keys. Extra fields the page adds to a payload don't break
     * decoding, but malformed JSON still throws into the catch blocks below.
     */
    private val json = Json {
        isLenient = false
        ignoreUnknownKeys = true
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The toolbar title is set before the reuse check, so it is refreshed even when the
        // existing binding is returned.
        val title: String = this.getString(R.string.order_id_title, args.orderId)
        this.setToolbarTitle(title)

        if (this.binding != null) return this.binding!!.root

        this.binding = WebViewLoadingBinding.inflate(inflater, container, false)

        this.binding!!.orderDetailsWebview.apply {
            // The WebView stays hidden until onPageFinished shows it.
            this.visibility = View.GONE

            this.settings.apply {
                javaScriptEnabled = true

                // Prevent user from zooming
                setSupportZoom(false)

                domStorageEnabled = true
            }

            lifecycleScope.launch {
                visibility = View.GONE
                binding!!.orderDetailsProgressIndicator.visibility = View.VISIBLE

                // The first element is the injected script and the second the page URL. On null
                // the coroutine ends, leaving the WebView hidden and the progress indicator
                // showing.
                val pair = viewModel.obtainScriptWithUrl(args.orderId) ?: return@launch

                // Exposed to page scripts as "appInterface". WebView calls bridge methods on a
                // background thread, which is why the URL check and navigation are posted to the
                // UI thread.
                addJavascriptInterface(
                    ChooseOptionsFragment.JsBridge { data ->
                        // The page sends the deeplink under the key "0"
                        val deeplinkObject = JSONObject(data).get("0")
                        try {
                            val deeplink = json.decodeFromString<Deeplink>(deeplinkObject.toString())
                            activity?.runOnUiThread {
                                // A deeplink is acted on only if the page currently shown has the
                                // same scheme, host and port as the URL that was loaded. For
                                // example, a redirect from an https page to an http page on the
                                // same host is ignored.
                                if (isSameOrigin(this@apply.url, pair.second)) {
                                    handleDeeplink(deeplink)
                                } else {
                                    Log.d("ScWebview", "Ignored deeplink from ${this@apply.url}")
                                }
                            }
                        } catch (e: Exception) {
                            Log.d("ScWebview", "${e.message ?: e}")
                        }
                    },
                    "appInterface"
                )

                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        // The script runs again at the start of every page the WebView loads,
                        // including in-page navigations and redirects. Its result is discarded.
                        this@apply.evaluateJavascript(pair.first) { }
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        // Runs after every page load, not just the first, but showing the view
                        // twice has no effect.
                        this@apply.visibility = View.VISIBLE
                        binding!!.orderDetailsProgressIndicator.visibility = View.GONE
                    }
                }

                // Sync cookies
                CookieManager.getInstance().run {
                    // The cookies are written for the view model's base URL before loadUrl, so the
                    // first request already carries them. Each cookieNames entry is passed to
                    // setCookie as a complete cookie string.
                    setAcceptCookie(true)
                    setAcceptThirdPartyCookies(this@apply, true)
                    for (cookie in viewModel.cookieNames) {
                        setCookie(viewModel.baseUrl, cookie)
                    }
                }

                // The platform header is attached only to this initial request, not to later
                // navigations inside the page.
                loadUrl(pair.second, mapOf("platform" to "android"))
            }
        }

        return this.binding!!.root
    }

    /**
     * Dispatches on the deeplink type, and a type not listed here is dropped without logging. Most
     * branches decode the value as a nested JSON string and log any failure rather than throwing.
     */
    private fun handleDeeplink(deeplink: Deeplink) {
        when (deeplink.type) {
            "openGameById" -> {
                try {
                    // For this type the value is itself JSON describing a Game. The product list
                    // opens with no category selected.
                    val game = json.decodeFromString<Game>(deeplink.value)
                    val args = ProductListArgs(
                        game = game,
                        selectedCategoryId = null
                    )
                    val directions = ActionNavigationOrderDetailsToProductList(
                        args = args
                    )
                    this.findNavController().navigate(
                        directions = directions
                    )
                } catch (e: Exception) {
                    Log.d("OrderDetailsFragment", "${e.message ?: e}")
                }
            }
            "openProductDetails" -> {
                try {
                    val data = json.decodeFromString<OpenProductDetailsWebViewPayload>(deeplink.value)

                    // Loading the product data happens in a coroutine, and navigation happens only
                    // after it succeeds. A failure there is logged by the inner catch, not the
                    // outer one.
                    this.lifecycleScope.launch {
                        try {
                            val model = viewModel.loadProductDetailsViewModel(data)
                            this@OrderDetailsFragment.openProductDetails(model)
                        } catch (e: Exception) {
                            Log.d("OrderDetailsFragment", "${e.message ?: e}")
                        }
                    }
                } catch (e: Exception) {
                    Log.d("OrderDetailsFragment", "${e.message ?: e}")
                }
            }
            "openPaymentDetails" -> {
                try {
                    val data = json.decodeFromString<LeaveTipsWebviewPayload>(deeplink.value)
                    // Only the tips payload is passed. The first and third arguments stay null.
                    val directions = ActionNavigationOrderDetailsToPaymentDetails(null, data, null)
                    this@OrderDetailsFragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Log.d("OrderDetailsFragment", "${e.message ?: e}")
                }
            }
            "openUrl" -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(deeplink.value)
                }
                // A link that no installed app opens is only logged.
                try {
                    this.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.d("OrderDetailsFragment", "${e.message ?: e}")
                }
            }
            "openUrlInWebView" -> {
                // Opens the URL in the in-app general WebView with an empty title, with no origin
                // check on the target.
                val directions = MobileNavigationDirections.actionNavigationToGeneralWebView(
                    ScWebviewParams(
                        url = deeplink.value,
                        title = ""
                    )
                )

                this.findNavController().navigate(directions)
            }
            "screen" -> {
                // The value names a screen rather than a URL. Only intercomChat does anything,
                // while other values are logged.
                when (deeplink.value) {
                    "intercomChat" -> {
                        Intercom.client().displayMessageComposer()
                    }
                    "cashback" -> {
                        // Cashback links are ignored on this screen
                    }
                    else -> {
                        Log.d("ScWebview", deeplink.value)
                    }
                }
            }
        }
    }

    /**
     * A null URL or a URL without a host gives false. Uri.getPort returns -1 when no port is
     * written, so a URL with an explicit 443 does not match the same https URL without a port.
     */
    private fun isSameOrigin(url: String?, expected: String): Boolean {
        val current = Uri.parse(url ?: return false)
        val base = Uri.parse(expected)
        return current.scheme.equals(base.scheme, ignoreCase = true) &&
            current.host != null &&
            current.host.equals(base.host, ignoreCase = true) &&
            current.port == base.port
    }

    /**
     * Copies the view model's id, title, game, category and referral code into the product details
     * arguments.
     */
    private fun openProductDetails(viewModel: ProductViewModel) {
        val navArgs = ProductDetailsArgs(
            productId = viewModel.id,
            title = viewModel.title,
            game = viewModel.game,
            category = viewModel.category,
            referralCode = viewModel.referralCode
        )

        val directions = ActionNavigationOrderDetailsToProductDetails(args = navArgs)

        this.findNavController().navigate(directions)
    }
}
