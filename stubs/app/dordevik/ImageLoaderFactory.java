// Stand-in for Stripe's generated ImageLoaderFactory (the Stripe SDK is not available here): a
// provider that builds nothing.
package app.dordevik;

import app.di.internal.NothingProvider;

public class ImageLoaderFactory extends NothingProvider {
    public ImageLoaderFactory(Object... dependencies) {
    }
}
