// Stand-in for the provider-memoising helper of Stripe's generated components (the Stripe SDK is
// not available here): wrap keeps the first value a provider gives.
package app.di.internal;

import javax.inject.Provider;

public final class DoubleCheck implements Provider {
    private Provider delegate;
    private Object value;

    private DoubleCheck(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider wrap(Provider delegate) {
        return delegate instanceof DoubleCheck ? delegate : new DoubleCheck(delegate);
    }

    @Override
    public synchronized Object get() {
        if (delegate != null) {
            value = delegate.get();
            delegate = null;
        }
        return value;
    }
}
