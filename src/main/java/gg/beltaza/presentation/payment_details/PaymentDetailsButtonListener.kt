/*
 * Runs one of three fragment actions, chosen by the action code fixed at construction. The two
 * suspending calls run in the fragment's lifecycleScope, so they are cancelled when that lifecycle
 * ends. The other call runs directly inside the click.
 */
package gg.beltaza.presentation.payment_details

import android.view.View

import androidx.lifecycle.lifecycleScope

import kotlin.with as runWith

import kotlinx.coroutines.launch

/**
 * Action 0 pays, 1 puts the keyboard away, and any other value starts Google Pay.
 */
class PaymentDetailsButtonListener(private val fragment: PaymentDetailsFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.lifecycleScope.launch {
                    fragment.proceedToPayment()
                }
            }

            1 -> {
                runWith(fragment) { fragment.onContentClick() }
            }

            else -> {
                fragment.lifecycleScope.launch {
                    fragment.payWithGooglePay()
                }
            }
        }
    }
}
