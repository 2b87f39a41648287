// Stand-in for Stripe Link's analytics reporter (the Stripe SDK is not available here).
package app.link.analytics;

public class LinkAnalyticsReporter {
}
