// Stand-in for Stripe's attestation repository (the Stripe SDK is not available here).
package app.attestation;

public class AttestationRepository {
}
