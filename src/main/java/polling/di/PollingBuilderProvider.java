/*
 * Each get() returns a fresh PollingComponentBuilder seeded from the wrapped module's d field, so
 * builders are never shared between callers.
 */
package polling.di;

import javax.inject.Provider;

public final class PollingBuilderProvider implements Provider {
    public final com.stripe.android.paymentsheet.paymentdatacollection.polling.di.a_2 module;

    public PollingBuilderProvider(com.stripe.android.paymentsheet.paymentdatacollection.polling.di.a_2 module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return new PollingComponentBuilder(module.d);
    }
}
