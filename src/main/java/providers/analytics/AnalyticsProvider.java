/*
 * Provider serving two bindings, picked by type. A type of 0 builds an analytics object from
 * session state, a core networking object and a coroutine context. Any other value builds a
 * PaymentAnalyticsRequestFactory from a Context, a Function0 and a Set. Each get() makes a new
 * object and calls the three providers again.
 */
package providers.analytics;

import android.content.Context;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import javax.inject.Provider;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import session.PaymentSessionState;

public final class AnalyticsProvider implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int type;

    public AnalyticsProvider(Provider provider, Provider provider2, Provider provider3, int type) {
        this.type = type;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        // The casts assume the providers match the chosen type; a mismatch throws
        // ClassCastException here.
        switch (this.type) {
            case 0:
                return new com.stripe.android.dordevik.analytics.a_2((PaymentSessionState) this.firstProvider.get(), (com.stripe.android.core.networking.b_2) this.secondProvider.get(), (CoroutineContext) this.thirdProvider.get());
            default:
                return new PaymentAnalyticsRequestFactory((Context) this.firstProvider.get(), (Function0) this.secondProvider.get(), (Set) this.thirdProvider.get());
        }
    }
}
