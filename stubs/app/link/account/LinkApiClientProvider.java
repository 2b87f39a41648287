// Stand-in for Stripe Link's API-client provider (the Stripe SDK is not available here): a
// provider that builds nothing.
package app.link.account;

import app.di.internal.NothingProvider;

public class LinkApiClientProvider extends NothingProvider {
    public LinkApiClientProvider(Object... dependencies) {
    }
}
