// Stand-in for Stripe's generated switching provider (the Stripe SDK is not available here): a
// provider that builds nothing.
package app.link;

import app.di.internal.NothingProvider;

public class SwitchingProvider extends NothingProvider {
    public SwitchingProvider(Object... dependencies) {
    }

    public static SwitchingProvider create(Object module) {
        return new SwitchingProvider(module);
    }
}
