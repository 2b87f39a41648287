// Stand-in for Stripe Financial Connections' manifest request factory (the Stripe SDK is not
// available here).
package app.auth;

public class ManifestRequestFactory {
    public ManifestRequestFactory(Object... dependencies) {
    }
}
