// Stand-in for Stripe's polling component under its shrunk name (the Stripe SDK is not available
// here): d is the component itself.
package com.stripe.android.paymentsheet.paymentdatacollection.polling.di;

public class a_2 {
    public a_2 d = this;
}
