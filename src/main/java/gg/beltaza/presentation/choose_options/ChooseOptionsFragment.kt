/*
 * Shows a web page in a WebView where the user picks product options, and passes the page's answer
 * to the hosting activity. The view model first gets the game and category, then loads a script
 * for the product id. PageLoadClient evaluates that script each time a page starts loading.
 * Messages that the page sends through JsBridge are posted to the UI thread before the activity
 * receives them. The progress indicator stays over the hidden WebView until the page finishes
 * loading.
 */
package gg.beltaza.presentation.choose_options

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.databinding.LoadingWebBinding
import app.navigation.BaseFragment
import app.navigation.ChooseOptionsFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import gg.beltaza.R
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity as MainActivity
import kotlinx.coroutines.launch
import view.setToolbarTitle

@AndroidEntryPoint
class ChooseOptionsFragment : BaseFragment() {

    var _binding: LoadingWebBinding? = null
    /**
     * Throws if it is read before onCreateView assigns _binding; PageLoadClient reads it through
     * the fragment.
     */
    val binding get() = _binding!!

    /**
     * Assigned in onCreateView; PageLoadClient also uses it to show the page and run the script.
     */
    lateinit var webView: WebView

    internal val args by  navArgs<ChooseOptionsFragmentArgs>()

    internal val viewModel: ChooseOptionsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        setToolbarTitle(getString(R.string.choose_options))

        _binding = LoadingWebBinding.inflate(inflater, container, false)

        webView = binding.chooseOptionsWebview
        with(webView) {
            isGone = true
            with(settings) {
                @SuppressLint("SetJavaScriptEnabled")
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                setSupportZoom(false)
            }
        }

        val id = args.input.productViewModel.id

        // These are set before the coroutine starts, so they are in place when loadScript and url
        // are read.
        with(viewModel) {
            game = args.input.game
            category = args.input.category
        }

        lifecycleScope.launch {
            binding.chooseOptionsProgressIndicator.isVisible = true
            webView.isGone = true

            // If the script is null, no page is loaded and the spinner stays visible.
            val script = viewModel.loadScript(id) ?: return@launch

            // The bridge is registered before loadUrl so the page can call
            // appInterface.postMessage; the literal text "null" becomes a Kotlin null.
            webView.addJavascriptInterface(JsBridge { message ->
                activity?.runOnUiThread { (requireActivity() as MainActivity).scriptResult(if (message == "null") null else message) }
            }, "appInterface")

            webView.webViewClient = PageLoadClient(this@ChooseOptionsFragment, script)
            // The platform header is sent with the page request.
            webView.loadUrl(viewModel.url, mapOf(Pair("platform", "android")))
        }


        return binding.root

    }

    /**
     * Page JavaScript can call postMessage because of the annotation; it logs the message and
     * forwards it unchanged.
     */
    class JsBridge constructor(val callback: (String) -> Unit) {
        @JavascriptInterface
        fun postMessage(message: String) {
            println("postMessage: $message")
            callback(message)
        }
    }
}
