// Stand-in for Stripe Financial Connections' FetchPaginatedAccountsForSession use case (the
// Stripe SDK is not available here).
package com.stripe.android.financialconnections.domain;

public class FetchPaginatedAccountsForSession {
    public FetchPaginatedAccountsForSession(Object api) {
    }
}
