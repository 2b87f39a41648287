// Stand-in for Stripe Link's inline sign-up state factory (the Stripe SDK is not available here):
// a provider that builds nothing.
package app.link.di;

import app.di.internal.NothingProvider;

public class InlineSignupStateFactory extends NothingProvider {
    public InlineSignupStateFactory(Object... dependencies) {
    }
}
