// Stand-in for Stripe's ApiRequest with its Factory and Options (the Stripe SDK is not available
// here).
package com.stripe.android.core.networking;

public class ApiRequest {
    public static class Factory {
    }

    public static class Options {
    }
}
