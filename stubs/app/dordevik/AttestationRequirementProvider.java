// Stand-in for Stripe's generated AttestationRequirementProvider (the Stripe SDK is not available
// here): a provider that builds nothing.
package app.dordevik;

import app.di.internal.NothingProvider;

public class AttestationRequirementProvider extends NothingProvider {
    public AttestationRequirementProvider(Object... dependencies) {
    }
}
