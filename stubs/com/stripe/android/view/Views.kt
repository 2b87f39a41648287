// Stand-ins for the Stripe Android SDK's card and shipping widgets (com.stripe.android.view; the SDK is not
// available here), under the names that the leftover bindings app/ui/binding/* and the merged focus listeners
// app/listeners/{DelegatingFocusListener, FieldFocusListener} use: called members only.
package com.stripe.android.view

import android.view.View

class CardMultilineWidget {
    val a = false
}

class CardNumberEditText {
    companion object {
        fun e(view: CardNumberEditText, hasFocus: Boolean) {}
    }
}

class StripeEditText {
    val t = ArrayList<View.OnFocusChangeListener>()
    var u: View.OnFocusChangeListener? = null
}

class CountryTextInputLayout {
    companion object {
        fun x(view: CountryTextInputLayout, hasFocus: Boolean) {}
    }
}

class PaymentMethodsRecyclerView

class ShippingInfoWidget

class SelectShippingMethodWidget
