// Stand-in for Stripe's generated ApiRequestOptionsProvider (the Stripe SDK is not available
// here): a provider that builds nothing.
package app.dordevik;

import app.di.internal.NothingProvider;

public class ApiRequestOptionsProvider extends NothingProvider {
    public ApiRequestOptionsProvider(Object... dependencies) {
    }
}
