// Stand-in for Stripe Financial Connections' auth-flow coordinator factory (the Stripe SDK is not
// available here): a provider that builds nothing.
package app.auth;

import app.di.internal.NothingProvider;

public class AuthFlowCoordinatorFactory extends NothingProvider {
    public AuthFlowCoordinatorFactory(Object... dependencies) {
    }

    public static final class InstanceHolder {
        public static final AuthFlowCoordinatorFactory instance = new AuthFlowCoordinatorFactory();
    }
}
