// Stand-in for Stripe Financial Connections' manifest API dependencies (the Stripe SDK is not
// available here).
package app.dordevik;

public class ManifestApiDependencies {
    public ManifestApiDependencies(Object... dependencies) {
    }
}
