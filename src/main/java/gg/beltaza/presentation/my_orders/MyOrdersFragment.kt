/*
 * Shows one of three states: a web page supplied by the view model, a bottom container with a
 * create-order button, or a password form. Both the user and region observers call updateState,
 * which picks the state from the current user, the hosting activity's pending order id and the
 * paid order count. showWebView asks the view model for a script and URL, registers a JavaScript
 * bridge, injects the script when each page starts, copies saved cookies and loads the URL.
 * Messages from the page are decoded as DeeplinkMessage and handled only while the page shares the
 * loaded URL's origin. A password saved through the form leads straight to the web view.
 */
package gg.beltaza.presentation.my_orders

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.progressindicator.LinearProgressIndicator
import dagger.hilt.android.internal.managers.ViewComponentManager
import deeplink.DeeplinkMessage
import gg.beltaza.R
import gg.beltaza.model.game.Game
import gg.beltaza.model.product.OpenProductDetailsWebViewPayload
import gg.beltaza.model.tips.LeaveTipsWebviewPayload
import gg.beltaza.model.unpaid_order.PayUnpaidOrderMessage
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.choose_options.ChooseOptionsFragment
import gg.beltaza.presentation.productdetails.ProductDetailsArgs
import gg.beltaza.presentation.productlist.ProductListArgs
import gg.beltaza.presentation.productlist.ProductViewModel
import gg.beltaza.presentation.webview.ScWebviewParams
import app.databinding.FragmentMyOrdersBinding
import app.databinding.SavePasswordBinding
import app.navigation.actions.MyOrdersBaseFragment
import app.navigation.actions.MyOrdersToGameAction
import app.navigation.actions.MyOrdersToPaymentDetailsAction
import app.navigation.actions.MyOrdersToProductDetailsAction
import app.navigation.actions.MyOrdersToWebviewAction
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.json.JSONObject
import user.model.User
import view.hideKeyboard
import view.hideLoading
import view.setToolbarTitle
import view.showErrorToast
import view.showLoading
import view.showToast

/**
 * webView and bottomContainer are lateinit and are assigned in onCreateView before the observers
 * are registered, so updateState and showWebView can touch them.
 */
class MyOrdersFragment : MyOrdersBaseFragment() {

    private val viewModel: MyOrdersViewModel by viewModels<MyOrdersViewModel>()
    /**
     * Built by hand in onCreateView from views looked up by id, not by inflating the binding.
     */
    private lateinit var binding: FragmentMyOrdersBinding
    private lateinit var webView: WebView
    private lateinit var bottomContainer: LinearLayout
    /**
     * ignoreUnknownKeys lets page payloads carry extra fields without failing. With explicitNulls
     * off, missing nullable fields decode as null.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }
    /**
     * LiveData hands its current value to a new observer, and the user observer already covers
     * that first state. This flag makes the region observer skip its first delivery.
     */
    private var hasLoaded = false

    companion object {
        const val TAG = "MyOrdersFragment"
    }

    /**
     * Both fields must be non-empty and equal before anything is sent. The empty check runs first,
     * so two blank fields show the required-fields toast, not the mismatch toast.
     */
    private fun savePassword(
        passwordBinding: SavePasswordBinding
    ) {
        hideKeyboard(null)
        val passwordRef = passwordBinding.passwordInput.text.toString()
        val passwordRepeat = passwordBinding.repeatedPasswordInput.text.toString()
        if (passwordRef.isEmpty() || passwordRepeat.isEmpty()) {
            context?.let {
                showToast(it as ViewComponentManager.FragmentContextWrapper, R.string.fill_required_fields)
            }
            return
        }
        if (passwordRef != passwordRepeat) {
            context?.let {
                showToast(it as ViewComponentManager.FragmentContextWrapper, R.string.passwords_dont_match)
            }
            return
        }
        // On success the form is hidden and the web view opens with no order id. On failure the
        // form stays visible and an error toast is shown.
        lifecycleScope.launch {
            try {
                passwordBinding.progress.visibility = View.VISIBLE
                showLoading()
                viewModel.createPassword(passwordRef)
                hideLoading()
                passwordBinding.progress.visibility = View.GONE
                passwordBinding.root.visibility = View.GONE
                showWebView(null)
            } catch (e: Exception) {
                Log.d(TAG, e.toString())
                passwordBinding.progress.visibility = View.GONE
                hideLoading()
                context?.showErrorToast()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_my_orders, container, false)
        // Each lookup throws with the resource name when the layout lacks that id, so a broken
        // layout fails at creation time.
        val bottomContainer = view.findViewById<LinearLayout>(R.id.my_orders_bottom_container)
            ?: throw missingViewException(view, R.id.my_orders_bottom_container)
        val passwordView = view.findViewById<View>(R.id.my_orders_create_password)
            ?: throw missingViewException(view, R.id.my_orders_create_password)
        val passwordBinding = SavePasswordBinding.bind(passwordView)
        val progressIndicator = view.findViewById<LinearProgressIndicator>(R.id.my_orders_progress_indicator)
            ?: throw missingViewException(view, R.id.my_orders_progress_indicator)
        val webView = view.findViewById<WebView>(R.id.my_orders_webview)
            ?: throw missingViewException(view, R.id.my_orders_webview)
        val button = view.findViewById<Button>(R.id.orders_create_order)
            ?: throw missingViewException(view, R.id.orders_create_order)
        // The views are passed in the order the later code reads them back: container,
        // passwordForm, progress, webView and button.
        binding = FragmentMyOrdersBinding(
            view as ConstraintLayout,
            bottomContainer, passwordBinding, progressIndicator, webView, button
        )
        setToolbarTitle(getString(R.string.title_my_orders))
        val viewBinding = binding
        val rootView = viewBinding.root
        this.webView = viewBinding.webView
        // The web view and bottom container start hidden. updateState or showWebView reveals one
        // of them.
        webView.visibility = View.GONE
        val webSettings: WebSettings = this.webView.settings
        // The injected script and the bridge both need JavaScript, and DOM storage is enabled for
        // the page.
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.domStorageEnabled = true
        this.webView.setBackgroundColor(resources.getColor(android.R.color.transparent))
        this.bottomContainer = viewBinding.container
        this.bottomContainer.visibility = View.GONE
        // Passes an empty string rather than null as the order id, which is a different argument
        // for obtainScriptWithUrl.
        viewBinding.button.setOnClickListener { view ->
            this.showWebView("")
        }
        // Every user emission runs updateState in a coroutine on the fragment's lifecycleScope.
        viewModel.userRepository.userLiveData().observe(viewLifecycleOwner) { user ->
            lifecycleScope.launch {
                updateState(user)
            }
        }
        // After the first delivery, a region change re-runs updateState with the user value cached
        // at that moment.
        viewModel.regionController.regionLiveData().observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                if (hasLoaded) {
                    val user = viewModel.userRepository.userLiveData().value
                    updateState(user)
                }
                hasLoaded = true
            }
        }
        return rootView
    }

    // Error thrown when a required child view is missing from the inflated layout
    private fun missingViewException(view: View, id: Int): NullPointerException {
        // getResourceName gives the full package:type/entry form, which makes the failing id
        // readable in the crash message.
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    // Whether the page at url has the same scheme, host and port as the reference url
    private fun isSameOrigin(url: String?, reference: String): Boolean {
        if (url == null) return false
        val uri = Uri.parse(url)
        val ref = Uri.parse(reference)
        return uri.host != null &&
            uri.scheme.equals(ref.scheme, ignoreCase = true) &&
            uri.host.equals(ref.host, ignoreCase = true) &&
            uri.port == ref.port
    }

    /**
     * Dispatches on the action string, and unknown actions are silently ignored. A payload that
     * fails to decode is only logged, and no navigation happens.
     */
    private fun handleDeeplink(deeplinkMessage: DeeplinkMessage) {
        val action = deeplinkMessage.action
        val payload = deeplinkMessage.payload
        when (action) {
            "openUrl" -> {
                // Hands the payload to whatever external app handles ACTION_VIEW for that URI.
                val openURLIntent = Intent(Intent.ACTION_VIEW)
                openURLIntent.setData(Uri.parse(payload))
                // A link that no installed app opens is only logged.
                try {
                    startActivity(openURLIntent)
                } catch (e: ActivityNotFoundException) {
                    Log.d(TAG, e.message ?: e.toString())
                }
            }
            "openUrlInWebView" -> {
                val params = ScWebviewParams(url = payload, title = "")
                findNavController().navigate(
                    MyOrdersToWebviewAction(
                        params
                    )
                )
            }
            "openGameById" -> {
                try {
                    // The payload is the JSON of a Game, which becomes the argument of the game
                    // screen.
                    val game = json.decodeFromString(Game.serializer(), payload)
                    val productListArgs = ProductListArgs(game = game, selectedCategoryId = null)
                    findNavController().navigate(
                        MyOrdersToGameAction(
                            productListArgs
                        )
                    )
                } catch (e: Exception) {
                    Log.d(TAG, e.message ?: e.toString())
                }
            }
            "openProductDetails" -> {
                try {
                    val productDetailsPayload = json.decodeFromString(OpenProductDetailsWebViewPayload.serializer(), payload)
                    // Decoding happens at once, while loading the product view model suspends in a
                    // coroutine. The inner catch covers loading and navigation, and the outer
                    // catch covers decoding.
                    lifecycleScope.launch {
                        try {
                            val prodViewModel = viewModel.loadProductDetailsViewModel(productDetailsPayload)
                            navigateToProductDetails(prodViewModel)
                        } catch (e: Exception) {
                            Log.d(TAG, e.message ?: e.toString())
                        }
                    }
                } catch (e: Exception) {
                    Log.d(TAG, e.message ?: e.toString())
                }
            }
            "openPaymentDetails" -> {
                try {
                    // This branch and payUnpaidOrder share one navigation action and set exactly
                    // one of tips or unpaidOrder.
                    val tipsPayload = json.decodeFromString(LeaveTipsWebviewPayload.serializer(), payload)

                    findNavController().navigate(
                        MyOrdersToPaymentDetailsAction(
                            params = null,
                            tips = tipsPayload,
                            unpaidOrder = null
                        )
                    )

                } catch (e: Exception) {
                    Log.d(TAG, e.message ?: e.toString())
                }
            }
            "copyText" -> {
                // Needs an attached activity. The clip label comes from a string resource and the
                // clip text is the raw payload. With no clipboard service, nothing is copied.
                activity?.let { activity ->
                    val clipboard: ClipboardManager? =
                        ContextCompat.getSystemService(activity, ClipboardManager::class.java)
                    clipboard?.setPrimaryClip(ClipData.newPlainText(getString(R.string.copied), payload))
                }
            }
            "payUnpaidOrder" -> {
                try {
                    val unpaidOrder = json.decodeFromString(PayUnpaidOrderMessage.serializer(), payload)

                    findNavController().navigate(
                        MyOrdersToPaymentDetailsAction(
                            params = null,
                            tips = null,
                            unpaidOrder = unpaidOrder
                        )
                    )

                } catch (e: Exception) {
                    Log.d(TAG, e.message ?: e.toString())
                }
            }
            "screen" -> {
                // Here the payload names a screen. The cashback page opens in the in-app web view
                // at baseUrl plus /cashback, and any other name is only logged.
                when (payload) {
                    "intercomChat" -> Intercom.client().displayMessageComposer()
                    "cashback" -> {
                        val uri = "${viewModel.baseUrl}/cashback"
                        val params = ScWebviewParams(url = uri, title = "Cashback")
                        findNavController().navigate(MyOrdersToWebviewAction(params))
                    }
                    else -> Log.d(TAG, payload)
                }
            }
        }
    }

    /**
     * The parameter shadows the fragment's viewModel field, so every viewModel read in this body
     * is the ProductViewModel argument.
     */
    private fun navigateToProductDetails(viewModel: ProductViewModel) {
        val productDetailsArgs = ProductDetailsArgs(
            productId = viewModel.id,
            title = viewModel.title,
            game = viewModel.game,
            category = viewModel.category,
            referralCode = viewModel.referralCode,
        )
        findNavController().navigate(
            MyOrdersToProductDetailsAction(
                productDetailsArgs
            )
        )
    }

    /**
     * A logged-in user hides the password form. A pending order id on the hosting
     * BottomNavigationActivity opens that order. Otherwise, paid orders open the web view, and
     * none opens the bottom container. A null user shows the password form when a pending account
     * exists, or else the bottom container.
     */
    private fun updateState(user: User?) {
        if (user != null) {
            binding.passwordForm.root.visibility = View.GONE
            val mainActivity = activity as? BottomNavigationActivity
            if (mainActivity != null) {
                val orderId = mainActivity.pendingOrderId
                if (orderId != null) {
                    showWebView(orderId)
                    // Clear the pending order id
                    mainActivity.pendingOrderId = null
                } else {
                    // Reads the cached LiveData value rather than the argument. Missing counters
                    // count as zero, so paidOrdersCount 3 opens the web view and a null counter
                    // set shows the bottom container.
                    val user = try {
                        viewModel.userRepository.userLiveData().value
                    } catch (e: Exception) {
                        null
                    }
                    val ordersCount = user?.customerCounters?.paidOrdersCount ?: 0
                    if (ordersCount > 0) {
                        showWebView(null)
                    } else {
                        showBottomContainer()
                    }
                }
            } else {
                showBottomContainer()
            }
        } else {
            val passwordRef = viewModel.userRepository.pendingAccount()
            binding.let {
                if (passwordRef != null) {
                    val passwordBinding = binding.passwordForm
                    it.progress.visibility = View.GONE
                    passwordBinding.root.visibility = View.VISIBLE
                    passwordBinding.progress.visibility = View.GONE
                    passwordBinding.subtitle.visibility = View.VISIBLE
                    // setOnClickListener replaces any earlier listener, so repeated updateState
                    // calls leave a single handler.
                    passwordBinding.saveButton.setOnClickListener { view ->
                        savePassword(passwordBinding)
                    }
                    // Returning true consumes every touch on the progress container, so taps do
                    // not reach the views beneath it.
                    passwordBinding.progressContainer.setOnTouchListener { v, event -> true }
                } else {
                    showBottomContainer()
                }
            }
        }
    }

    /**
     * Hides the web view and progress bar so only the bottom container shows.
     */
    private fun showBottomContainer() {
        webView.visibility = View.GONE
        binding.progress.visibility = View.GONE
        bottomContainer.visibility = View.VISIBLE
    }

    /**
     * The bottom container is hidden at once, before the suspending call. The progress bar shows
     * while obtainScriptWithUrl runs. When that call returns null, nothing more happens.
     */
    private fun showWebView(orderId: String?) {
        bottomContainer.visibility = View.GONE
        lifecycleScope.launch {
            webView.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
            val scriptWithUrl = viewModel.obtainScriptWithUrl(orderId)
            scriptWithUrl?.let { (script, urlWithParams) ->

                val bridge = ChooseOptionsFragment.JsBridge { message ->
                    val data = JSONObject(message).get("0")
                    // The bridge message is a JSON object whose "0" entry holds the
                    // DeeplinkMessage JSON.
                    try {
                        val message =
                            json.decodeFromString(DeeplinkMessage.serializer(), data.toString())
                        // WebView methods such as url, and fragment navigation, must run on the
                        // main thread, so the origin check and handling are posted there.
                        activity?.runOnUiThread {
                            // Compares the page showing now, not the sender, with the URL this
                            // call loaded. Messages sent after the web view has moved to another
                            // origin are dropped.
                            if (isSameOrigin(webView.url, urlWithParams)) {
                                handleDeeplink(message)
                            } else {
                                Log.d(TAG, "Ignored message from ${webView.url}")
                            }
                        }
                    } catch (e: Exception) {
                        Log.d(TAG, e.message ?: e.toString())
                    }
                }
                // appInterface is the name under which the page's JavaScript reaches the bridge.
                webView.addJavascriptInterface(bridge, "appInterface")

                webView.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?
                    ) {
                        super.onPageStarted(view, url, favicon)
                        // The script runs at the start of every page load in this web view, and
                        // its result is ignored. The first page start also reveals the web view
                        // and hides the progress bar.
                        webView.evaluateJavascript(script) {  }
                        webView.visibility = View.VISIBLE
                        binding.progress.visibility = View.GONE
                    }
                }
                // Each saved cookie is set for baseUrl, not for the loaded URL. This happens
                // before loadUrl, so the first request can carry them.
                CookieManager.getInstance().also { cookieManager ->
                    cookieManager.setAcceptCookie(true)
                    cookieManager.setAcceptThirdPartyCookies(webView, true)
                    for (cookie in viewModel.api.getSavedCookies().toList()) {
                        cookieManager.setCookie(viewModel.baseUrl, cookie)
                    }
                }
                // The platform header goes only with this initial request, not with later
                // navigations inside the page.
                webView.loadUrl(urlWithParams, mapOf(Pair("platform", "android")))
            }

        }
    }
}
