// Stand-in for Stripe Financial Connections' analytics tracker (the Stripe SDK is not available
// here).
package providers.analytics;

public class AnalyticsTracker {
}
