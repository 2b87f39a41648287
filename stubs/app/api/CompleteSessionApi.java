// Stand-in for Stripe Financial Connections' CompleteSessionApi (the Stripe SDK is not available
// here).
package app.api;

public class CompleteSessionApi {
}
