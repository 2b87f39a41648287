// Stand-in for Stripe Link's account-manager factory (the Stripe SDK is not available here): a
// provider that builds nothing.
package app.link.account;

import app.di.internal.NothingProvider;

public class LinkAccountManagerFactory extends NothingProvider {
    public LinkAccountManagerFactory(Object... dependencies) {
    }
}
