// Stand-in for Stripe's generated DordeVikApiProvider (the Stripe SDK is not available here): a
// provider that builds nothing.
package app.dordevik;

import app.di.internal.NothingProvider;

public class DordeVikApiProvider extends NothingProvider {
    public DordeVikApiProvider(Object... dependencies) {
    }
}
