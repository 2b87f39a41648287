// Stand-in for Stripe PaymentSheet's state (the Stripe SDK is not available here).
package app.state;

public class PaymentSheetState {
}
