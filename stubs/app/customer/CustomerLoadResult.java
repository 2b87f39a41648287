// Stand-in for Stripe PaymentSheet's customer load result (the Stripe SDK is not available here).
package app.customer;

public class CustomerLoadResult {
}
