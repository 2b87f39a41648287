// Stand-in for a Stripe Financial Connections analytics type under its shrunk name (the Stripe
// SDK is not available here).
package com.stripe.android.dordevik.analytics;

import com.stripe.android.core.networking.b_2;
import kotlin.coroutines.CoroutineContext;
import session.PaymentSessionState;

public class a_2 {
    public a_2(PaymentSessionState state, b_2 executor, CoroutineContext workContext) {
    }
}
