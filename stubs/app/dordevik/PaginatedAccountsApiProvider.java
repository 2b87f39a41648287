// Stand-in for Stripe's generated PaginatedAccountsApiProvider (the Stripe SDK is not available
// here): a provider that builds nothing.
package app.dordevik;

import app.di.internal.NothingProvider;

public class PaginatedAccountsApiProvider extends NothingProvider {
    public PaginatedAccountsApiProvider(Object... dependencies) {
    }
}
