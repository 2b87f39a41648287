// Stand-in for Stripe Financial Connections' GetManifest use case (the Stripe SDK is not
// available here).
package com.stripe.android.financialconnections.domain;

import com.stripe.android.financialconnections.FinancialConnectionsSheet;

public class GetManifest {
    public GetManifest(FinancialConnectionsSheet.Configuration configuration, Object api, Object cookieStore) {
    }
}
