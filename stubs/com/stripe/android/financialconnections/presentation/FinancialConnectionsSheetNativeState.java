// Stand-in for Stripe Financial Connections' sheet state (the Stripe SDK is not available here).
package com.stripe.android.financialconnections.presentation;

public class FinancialConnectionsSheetNativeState {
}
