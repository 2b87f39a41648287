// Stand-in for Stripe's error reporter under a shrunk name (the Stripe SDK is not available
// here).
package wh;

public class b_2 {
}
