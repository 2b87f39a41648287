// Stand-in for Stripe PaymentSheet's ElementsSessionRepository (the Stripe SDK is not available
// here).
package com.stripe.android.paymentsheet.repositories;

public class ElementsSessionRepository {
}
