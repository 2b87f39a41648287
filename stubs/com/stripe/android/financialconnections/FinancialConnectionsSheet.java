// Stand-in for Stripe's FinancialConnectionsSheet and its Configuration (the Stripe SDK is not
// available here).
package com.stripe.android.financialconnections;

public class FinancialConnectionsSheet {
    public static class Configuration {
    }
}
