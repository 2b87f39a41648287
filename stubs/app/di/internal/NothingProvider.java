// Stand-in base for the generated providers of Stripe's components (the Stripe SDK is not
// available here): get() builds nothing.
package app.di.internal;

import javax.inject.Provider;

public class NothingProvider implements Provider {
    @Override
    public Object get() {
        return null;
    }
}
