// Stand-in for Stripe's generated ManifestApiProvider (the Stripe SDK is not available here): a
// provider that builds nothing.
package app.dordevik;

import app.di.internal.NothingProvider;

public class ManifestApiProvider extends NothingProvider {
    public ManifestApiProvider(Object... dependencies) {
    }
}
