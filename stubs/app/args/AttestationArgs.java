// Stand-in for Stripe's attestation arguments (the Stripe SDK is not available here).
package app.args;

public class AttestationArgs {
    public AttestationArgs(Object repository) {
    }
}
