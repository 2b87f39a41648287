/*
 * Runs a checkout page inside a WebView and turns the pages it reaches into an outcome. The page
 * at this order's path counts as success: analytics are reported, the closed flag is set, and a
 * fullscreen completion dialog is shown whose continue listener may carry a password setup input.
 * A product or close url counts as a cancel and goes through cancelCheckout, which reports a
 * cancel event and navigates up. Whether productDetailsViewModel is set in the input decides
 * between the purchase and the tips event names.
 */
package gg.beltaza.presentation.checkout

import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import checkout.CheckoutBaseFragment
import checkout.CheckoutCancelListener
import checkout.CheckoutFragmentArgs
import checkout.ContinueClickListener
import databinding.DialogCheckoutCompleteBinding
import databinding.FragmentCheckoutBinding
import gg.beltaza.R
import gg.beltaza.presentation.create_password.CreatePasswordInput
import view.setToolbarTitle

class CheckoutFragment : CheckoutBaseFragment() {

    private val navArgs by navArgs<CheckoutFragmentArgs>()
    private val viewModel by viewModels<CheckoutViewModel>()
    lateinit var binding: FragmentCheckoutBinding

    /**
     * Set once success or cancel has been handled. From then on, onPageStarted returns early on
     * every later page, so its success events and dialog fire at most once.
     */
    var closed = false

    /**
     * Reports the cancelled checkout and leaves the screen.
     */
    fun cancelCheckout() {
        val input = navArgs.input
        if (input.productDetailsViewModel != null) {
            viewModel.analytics.reportEvent("stage4c_purchase_cancelled", CheckoutViewModel.eventParams(input))
        } else {
            viewModel.analytics.reportEvent("stage4_tips_cancelled", CheckoutViewModel.eventParams(input))
        }
        closed = true
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The toolbar title is set on every call, before the reuse check, so it is applied even
        // when the old view is returned.
        setToolbarTitle(getString(R.string.checkout))

        if (::binding.isInitialized) {
            return binding.root
        }
        binding = FragmentCheckoutBinding.inflate(inflater, container, false)

        binding.checkoutWebview.apply {
            settings.apply {
                javaScriptEnabled = true
                setSupportZoom(false)
                domStorageEnabled = true
            }

            val buyProductResponse = navArgs.input.buyProductResponse
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    if (url == null || closed) return

                    // Matching is by substring. With orderId 42, any url containing baseUrl() +
                    // "/client/orders/42" counts, including one with query parameters appended.
                    if (url.contains(viewModel.api.baseUrl() + "/client/orders/" + buyProductResponse.orderId)) {
                        if (navArgs.input.productDetailsViewModel != null) {
                            viewModel.reportPurchaseSuccess(navArgs.input, url)
                        } else {
                            val input = navArgs.input
                            viewModel.analytics.reportEvent("stage4_tips_successfull", CheckoutViewModel.eventParams(input))
                            viewModel.analytics.logPurchase(
                                viewModel.regionController.currentRegion().currency,
                                input.totalPrice,
                                input.buyProductResponse.orderId,
                                null,
                            )
                        }

                        closed = true

                        val uri = Uri.parse(url)
                        // The email and beltaza_token values come from the success url's query
                        // string and stay null when absent.
                        val email = uri.getQueryParameter("email")
                        val token = uri.getQueryParameter("beltaza_token")
                        var createPasswordInput: CreatePasswordInput? = null
                        // A password is requested only when both the email and beltaza_token
                        // query parameters are present. Otherwise the continue listener gets null.
                        if (email != null && token != null) {
                            viewModel.userRepository.setPasswordRequired(true)
                            createPasswordInput =
                                CreatePasswordInput(email, token, null)
                        }

                        // The dialog is fullscreen. Continue hands the dialog, this fragment and
                        // the optional password input to ContinueClickListener, and cancelling the
                        // dialog goes to CheckoutCancelListener.
                        val dialog = Dialog(
                            requireContext(),
                            android.R.style.Theme_Black_NoTitleBar_Fullscreen,
                        )
                        // Setting dialogview
                        val dialogView = DialogCheckoutCompleteBinding.inflate(inflater)
                        dialogView.continueButton.setOnClickListener(
                            ContinueClickListener(
                                dialog,
                                this@CheckoutFragment,
                                createPasswordInput
                            )
                        )
                        dialog.setContentView(dialogView.root)
                        dialog.setOnCancelListener(CheckoutCancelListener(this@CheckoutFragment))
                        dialog.show()
                    } else if (url.contains("/products/") or
                        url.contains("/close")
                    ) {
                        // Product or close pages are also caught when they start loading, not only
                        // when a load is intercepted in shouldOverrideUrlLoading.
                        cancelCheckout()
                    }
                }

                /**
                 * Leaves the checkout when a product or close url is requested.
                 */
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    // Returning false lets the WebView load the request itself.
                    if (request == null) return false

                    val url = request.url.toString()
                    if (url.contains("/products/") or
                        url.contains("/close")
                    ) {
                        cancelCheckout()
                        // Returning true stops the WebView from loading the product or close page
                        // once the checkout has been left.
                        return true
                    }

                    return false
                }
            }

            // The client is attached before the first load, so the start of the payment page is
            // already watched.
            loadUrl(buyProductResponse.url)
        }

        return binding.root
    }

    companion object {
        const val RESULT_CODE = 0
    }
}
