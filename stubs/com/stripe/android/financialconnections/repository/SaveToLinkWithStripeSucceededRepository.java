// Stand-in for Stripe Financial Connections' save-to-Link repository (the Stripe SDK is not
// available here).
package com.stripe.android.financialconnections.repository;

public class SaveToLinkWithStripeSucceededRepository {
}
