// Stand-in for Stripe's GooglePayState (com.stripe:paymentsheet): the type
// app/paymentstate/PaymentMethodsState names. Nothing makes one here.
package com.stripe.android.paymentsheet.state

class GooglePayState
