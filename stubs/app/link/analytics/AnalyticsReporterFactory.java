// Stand-in for Stripe Link's analytics-reporter factory (the Stripe SDK is not available here): a
// provider that builds nothing.
package app.link.analytics;

import app.di.internal.NothingProvider;

public class AnalyticsReporterFactory extends NothingProvider {
    public AnalyticsReporterFactory(Object... dependencies) {
    }
}
