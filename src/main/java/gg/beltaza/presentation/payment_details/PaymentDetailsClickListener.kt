/*
 * Drives the promo code row of the payment details fragment. Action 0 opens the entry field and
 * rewires the close button to action 1. Any other code either clears a previous status message or
 * sends the typed code, and does so only while no code is applied. Every step reads binding with
 * !!, so a click after the binding is cleared throws.
 */
package gg.beltaza.presentation.payment_details

import android.view.View

import androidx.lifecycle.lifecycleScope

import gg.beltaza.R

import kotlin.with as runWith

import paymentdetails.PaymentDetailsFocusListener as FocusListener

import kotlinx.coroutines.launch

class PaymentDetailsClickListener(private val fragment: PaymentDetailsFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.binding!!.paymentDetailsHavePromocode.visibility = View.GONE
                fragment.binding!!.paymentDetailsEnterPromocodeContainer.visibility = View.VISIBLE
                fragment.binding!!.paymentDetailsPromocodeStatus.visibility = View.GONE
                // From here on the close button runs the else branch below, which applies or
                // resets.
                fragment.binding!!.closeButton.setOnClickListener(PaymentDetailsClickListener(fragment, 1))
                fragment.binding!!.input.onFocusChangeListener = FocusListener(fragment, 1)
            } else -> {
                // Once a code has been applied, the close button does nothing at all.
                if (fragment.paymentViewModel.appliedPromocode == null) {
                    runWith(fragment) { fragment.onApplyPromocodeClick() }
                    // A non-empty status means an earlier attempt left a message, so this click
                    // resets the field and the icon instead of sending.
                    if (fragment.binding!!.paymentDetailsPromocodeStatus.text.isNotEmpty()) {
                        fragment.binding!!.paymentDetailsPromocodeStatus.text = null
                        fragment.binding!!.paymentDetailsPromocodeStatus.visibility = View.GONE
                        fragment.binding!!.input.text = null
                        fragment.binding!!.closeButton.setImageResource(R.drawable.arrow_right_white)
                    } else {
                        // Nothing is sent without a product in the nav args or with an empty
                        // input.
                        fragment.navArgs.params?.product?.also {
                            val promocode = fragment.binding!!.input.text.toString()
                            if (promocode.isNotEmpty()) {
                                fragment.binding!!.input.clearFocus()
                                // The root is disabled before the request is launched, so the
                                // request starts with input focus and the root both off.
                                fragment.binding!!.root.isEnabled = false
                                fragment.lifecycleScope.launch {
                                    fragment.applyPromocode(promocode, it.id)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
