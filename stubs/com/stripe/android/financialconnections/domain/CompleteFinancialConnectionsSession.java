// Stand-in for Stripe Financial Connections' CompleteFinancialConnectionsSession use case (the
// Stripe SDK is not available here).
package com.stripe.android.financialconnections.domain;

import com.stripe.android.financialconnections.FinancialConnectionsSheet;

public class CompleteFinancialConnectionsSession {
    public CompleteFinancialConnectionsSession(Object api, FetchPaginatedAccountsForSession fetch, FinancialConnectionsSheet.Configuration configuration) {
    }
}
