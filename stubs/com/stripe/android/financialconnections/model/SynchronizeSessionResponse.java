// Stand-in for Stripe Financial Connections' SynchronizeSessionResponse (the Stripe SDK is not
// available here).
package com.stripe.android.financialconnections.model;

public class SynchronizeSessionResponse {
}
