// Stand-in for Stripe's generated ApiBaseUrlProvider (the Stripe SDK is not available here): a
// provider that builds nothing.
package app.dordevik;

import app.di.internal.NothingProvider;

public class ApiBaseUrlProvider extends NothingProvider {
    public ApiBaseUrlProvider(Object... dependencies) {
    }
}
