// Stand-in for Stripe's PaymentMethod (com.stripe:stripe-android, com.stripe.android.model): the
// type app/paymentstate/PaymentMethodsState names. Nothing makes one here.
package com.stripe.android.model

class PaymentMethod
