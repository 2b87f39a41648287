// Stand-in for Stripe's generated CompleteSessionApiProvider (the Stripe SDK is not available
// here): a provider that builds nothing.
package app.dordevik;

import app.di.internal.NothingProvider;

public class CompleteSessionApiProvider extends NothingProvider {
    public CompleteSessionApiProvider(Object... dependencies) {
    }
}
