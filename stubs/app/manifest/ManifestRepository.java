// Stand-in for Stripe Financial Connections' manifest repository (the Stripe SDK is not available
// here).
package app.manifest;

public class ManifestRepository {
}
