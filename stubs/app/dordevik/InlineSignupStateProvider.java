// Stand-in for Stripe's generated InlineSignupStateProvider (the Stripe SDK is not available
// here): a provider that builds nothing.
package app.dordevik;

import app.di.internal.NothingProvider;

public class InlineSignupStateProvider extends NothingProvider {
    public InlineSignupStateProvider(Object... dependencies) {
    }
}
