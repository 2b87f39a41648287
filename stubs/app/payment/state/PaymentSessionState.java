// Stand-in for Stripe's payment-session state, placed under app.payment.state (the Stripe SDK is
// not available here).
package app.payment.state;

public class PaymentSessionState {
}
