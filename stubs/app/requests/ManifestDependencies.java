// Stand-in for Stripe Financial Connections' manifest dependencies (the Stripe SDK is not
// available here).
package app.requests;

public class ManifestDependencies {
    public ManifestDependencies(Object... dependencies) {
    }
}
