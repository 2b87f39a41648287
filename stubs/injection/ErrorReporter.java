// Stand-in for Stripe's ErrorReporter (the Stripe SDK is not available here).
package injection;

public class ErrorReporter {
}
