// Stand-in for Stripe's PaymentAnalyticsRequestFactory (the Stripe SDK is not available here).
package com.stripe.android.networking;

import android.content.Context;
import java.util.Set;
import kotlin.jvm.functions.Function0;

public class PaymentAnalyticsRequestFactory {
    public PaymentAnalyticsRequestFactory(Context context, Function0 publishableKey, Set productUsage) {
    }
}
