// Stand-in for Stripe's generated AnalyticsTrackerProvider (the Stripe SDK is not available
// here): a provider that builds nothing.
package app.dordevik;

import app.di.internal.NothingProvider;

public class AnalyticsTrackerProvider extends NothingProvider {
    public AnalyticsTrackerProvider(Object... dependencies) {
    }
}
