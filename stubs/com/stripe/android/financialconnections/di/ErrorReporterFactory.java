// Stand-in for Stripe Financial Connections' error-reporter factory (the Stripe SDK is not
// available here): a provider that builds nothing.
package com.stripe.android.financialconnections.di;

import app.di.internal.NothingProvider;

public class ErrorReporterFactory extends NothingProvider {
    public ErrorReporterFactory(Object... dependencies) {
    }

    public static final class InstanceHolder {
        public static final ErrorReporterFactory instance = new ErrorReporterFactory();
    }
}
