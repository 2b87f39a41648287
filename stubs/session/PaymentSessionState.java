// Stand-in for Stripe's payment-session state under a shrunk package (the Stripe SDK is not
// available here).
package session;

public class PaymentSessionState {
}
