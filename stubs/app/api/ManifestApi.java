// Stand-in for Stripe Financial Connections' ManifestApi (the Stripe SDK is not available here).
package app.api;

public class ManifestApi {
}
