// Stand-in for Stripe Financial Connections' NativeAuthFlowCoordinator (the Stripe SDK is not
// available here).
package com.stripe.android.financialconnections.domain;

public class NativeAuthFlowCoordinator {
}
