// Stand-in for Stripe's resource-repository factory (the Stripe SDK is not available here): a
// provider that builds nothing.
package app.resources;

import app.di.internal.NothingProvider;

public class ResourceRepositoryFactory extends NothingProvider {
    public ResourceRepositoryFactory(Object... dependencies) {
    }

    public static final class InstanceHolder {
        public static final ResourceRepositoryFactory instance = new ResourceRepositoryFactory();
    }
}
