// Stand-in for Stripe's image loader (the Stripe SDK is not available here).
package com.stripe.android.uicore.image;

public class StripeImageLoader {
}
