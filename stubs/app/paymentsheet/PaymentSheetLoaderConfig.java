// Stand-in for Stripe PaymentSheet's loader configuration (the Stripe SDK is not available here).
package app.paymentsheet;

public class PaymentSheetLoaderConfig {
}
