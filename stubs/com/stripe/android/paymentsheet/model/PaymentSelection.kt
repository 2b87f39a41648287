// Stand-in for Stripe's PaymentSelection (com.stripe:paymentsheet): the type
// app/paymentstate/PaymentMethodsState names. Nothing makes one here.
package com.stripe.android.paymentsheet.model

class PaymentSelection
