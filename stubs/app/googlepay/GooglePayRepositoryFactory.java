// Stand-in for Stripe's Google Pay repository factory (the Stripe SDK is not available here).
package app.googlepay;

public class GooglePayRepositoryFactory {
}
