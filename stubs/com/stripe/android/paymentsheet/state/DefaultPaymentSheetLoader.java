// Stand-in for Stripe PaymentSheet's DefaultPaymentSheetLoader (the Stripe SDK is not available
// here).
package com.stripe.android.paymentsheet.state;

public class DefaultPaymentSheetLoader {
    public DefaultPaymentSheetLoader(Object... dependencies) {
    }
}
