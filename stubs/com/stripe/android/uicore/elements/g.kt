// Stand-in for a Stripe ui-core element class and its nested label type under shrunk names (the
// Stripe SDK is not available here).
package com.stripe.android.uicore.elements

class g {
    class b_2(val a: String?, val b: String?, val c: String?)
}
