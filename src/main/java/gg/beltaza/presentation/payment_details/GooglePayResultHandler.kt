/*
 * Handles the Google Pay launcher result for the fragment's pending checkout, and ignores the
 * result when none is pending. It builds a CheckoutInput from product navigation params or tips,
 * then branches on completed, canceled or failed. Completion reports the purchase and opens a
 * full-screen success dialog whose button leads to password creation. Cancel and failure report
 * analytics events and log, and failure also shows a toast. Each analytics call sits in its own
 * try, so its exceptions never stop the dialog, log or toast steps.
 */
package gg.beltaza.presentation.payment_details

import android.app.Dialog
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import app.databinding.DialogSuccessBinding
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import paymentdetails.CancelNavigationListener
import gg.beltaza.presentation.checkout.CheckoutInput
import gg.beltaza.presentation.checkout.CheckoutViewModel
import listeners.CreatePasswordClickListener

class GooglePayResultHandler(
    private val fragment: PaymentDetailsFragment,
) : (GooglePayLauncher.Result) -> Unit {
    override fun invoke(result: GooglePayLauncher.Result) {
        // Read once into a local so the null check and the destructuring see the same value.
        val pendingCheckoutValue = fragment.pendingCheckout
        if (pendingCheckoutValue != null) {
            val (buyProductResponse, email) = pendingCheckoutValue
            // Params take priority over tips: params supply the view model, fragment.totalPrice,
            // game and category, while tips supply tips.totalPrice with those three null. If
            // neither is set the input is null, the !! uses below throw inside their try blocks,
            // and only that analytics call is skipped.
            val checkoutInput = fragment.navArgs.params?.let { params ->
                CheckoutInput(buyProductResponse, params.productDetailsViewModel, fragment.totalPrice, params.game, params.category, email)
            } ?: fragment.navArgs.tips?.let { tips ->
                CheckoutInput(buyProductResponse, null, tips.totalPrice, null, null, email)
            }
            when (result) {
                GooglePayLauncher.Result.Completed -> {
                    try {
                        fragment.checkoutViewModel.reportPurchaseSuccess(checkoutInput!!, buyProductResponse.orderId)
                    } catch (error: Exception) {
                        // Analytics failures are ignored
                    }

                    // Inflated with no parent because its root becomes the dialog's content view
                    // below.
                    val dialogBinding = DialogSuccessBinding.inflate(
                        fragment.inflater,
                        null
                    )
                    val createPasswordInput = fragment.paymentViewModel.createPasswordInput
                    val orderId = buyProductResponse.orderId
                    val dialog = Dialog(
                        fragment.requireContext(),
                        android.R.style.Theme_Black_NoTitleBar_Fullscreen
                    )
                    dialogBinding.button.setOnClickListener(
                        CreatePasswordClickListener(
                            dialog, fragment,
                            createPasswordInput,
                            orderId,
                            1
                        )
                    )
                    dialog.setContentView(dialogBinding.root)
                    // Handles the dialog being cancelled, such as by the back button, rather than
                    // by its button.
                    dialog.setOnCancelListener(CancelNavigationListener(fragment))
                    dialog.show()
                }
                GooglePayLauncher.Result.Canceled -> {
                    try {
                        val map = CheckoutViewModel.buildAnalyticsParams(checkoutInput!!)
                        fragment.checkoutViewModel.analytics.reportEvent("stage4c_purchase_cancelled", map)
                    } catch (error: Exception) {
                        // Analytics failures are ignored
                    }

                    Log.i(PaymentDetailsFragment::class.java.simpleName,"Google Pay canceled")
                }
                is GooglePayLauncher.Result.Failed -> {
                    try {
                        // The event name depends on which navigation argument is set; the tips
                        // path uses a safe call on the input instead of !!.
                        if (fragment.navArgs.params != null) {
                            val map = CheckoutViewModel.buildAnalyticsParams(checkoutInput!!)
                            fragment.checkoutViewModel.analytics.reportEvent("stage4b_purchase_not_successfull", map)
                        } else if (fragment.navArgs.tips != null) {
                            checkoutInput?.let { checkoutInput ->
                                val map = CheckoutViewModel.buildAnalyticsParams(checkoutInput)
                                fragment.checkoutViewModel.analytics.reportEvent("stage4_tips_not_successfull", map)
                            }
                        }
                    } catch (error: Exception) {
                        // Analytics failures are ignored
                    }
                    Log.i(PaymentDetailsFragment::class.java.simpleName, result.error.toString())
                    val toast = Toast.makeText(fragment.activity, "⚠️ Payment failed, please try again", Toast.LENGTH_SHORT)
                    // Placed at the top of the screen with zero x and y offsets.
                    toast.setGravity(Gravity.TOP, 0, 0)
                    toast.show()
                }
            }
        }
    }
}
