// Stand-in for Stripe's generated ApiRequestFactoryProvider (the Stripe SDK is not available
// here): a provider that builds nothing.
package app.dordevik;

import app.di.internal.NothingProvider;

public class ApiRequestFactoryProvider extends NothingProvider {
    public ApiRequestFactoryProvider(Object... dependencies) {
    }
}
