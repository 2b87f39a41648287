// Stand-in for Stripe's generated NavigationManagerFactory (the Stripe SDK is not available
// here): a provider that builds nothing.
package app.dordevik;

import app.di.internal.NothingProvider;

public class NavigationManagerFactory extends NothingProvider {
    public NavigationManagerFactory(Object... dependencies) {
    }
}
