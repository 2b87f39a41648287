// Stand-in for a Stripe networking type under its shrunk name (the Stripe SDK is not available
// here).
package com.stripe.android.core.networking;

public class b_2 {
}
