// Stand-in for Stripe's StripeApiRepository (the Stripe SDK is not available here).
package com.stripe.android.networking;

import android.content.Context;
import java.util.Set;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import wh.b_2;

public class StripeApiRepository {
    public StripeApiRepository(Context context, Function0<String> publishableKey, CoroutineContext workContext,
            Set<String> productUsage, PaymentAnalyticsRequestFactory analytics, b_2 errorReporter, qh.b_2 logger) {
    }
}
