// Stand-in for Stripe Financial Connections' NavigationManager (the Stripe SDK is not available
// here).
package com.stripe.android.financialconnections.navigation;

public class NavigationManager {
}
