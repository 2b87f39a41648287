// Stand-in for Stripe PaymentSheet's EventReporter (the Stripe SDK is not available here).
package com.stripe.android.paymentsheet.analytics;

public class EventReporter {
}
