// Stand-in for Stripe's PollingViewModel and its arguments type a_2 (the Stripe SDK is not
// available here).
package com.stripe.android.paymentsheet.paymentdatacollection.polling;

public class PollingViewModel {
    public static class a_2 {
    }
}
