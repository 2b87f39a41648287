// Stand-in for Stripe's PaymentSheet.CustomerConfiguration, under the binary name the loader
// factory imports (the Stripe SDK is not available here).
package com.stripe.android.paymentsheet;

public class PaymentSheet$CustomerConfiguration {
}
