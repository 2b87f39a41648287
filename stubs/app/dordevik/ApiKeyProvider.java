// Stand-in for Stripe's generated ApiKeyProvider (the Stripe SDK is not available here): a
// provider that builds nothing.
package app.dordevik;

import app.di.internal.NothingProvider;

public class ApiKeyProvider extends NothingProvider {
    public ApiKeyProvider(Object... dependencies) {
    }
}
