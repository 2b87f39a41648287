// Stand-in for Stripe's generated CookieStoreProvider (the Stripe SDK is not available here): a
// provider that builds nothing.
package app.dordevik;

import app.di.internal.NothingProvider;

public class CookieStoreProvider extends NothingProvider {
    public CookieStoreProvider(Object... dependencies) {
    }
}
