// Stand-in for Stripe's generated AccountsApiProvider (the Stripe SDK is not available here): a
// provider that builds nothing.
package app.dordevik;

import app.di.internal.NothingProvider;

public class AccountsApiProvider extends NothingProvider {
    public AccountsApiProvider(Object... dependencies) {
    }
}
