// Stand-in for Stripe Link's LinkPaymentLauncher and its Configuration (the Stripe SDK is not
// available here).
package com.stripe.android.link;

public class LinkPaymentLauncher {
    public static class Configuration {
    }
}
