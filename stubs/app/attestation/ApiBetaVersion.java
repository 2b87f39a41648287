// Stand-in for Stripe's API beta-version holder (the Stripe SDK is not available here).
package app.attestation;

import java.util.Set;

public class ApiBetaVersion {
    public final Set<String> betas;

    public ApiBetaVersion(Set<String> betas) {
        this.betas = betas;
    }
}
