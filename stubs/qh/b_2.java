// Stand-in for Stripe's logger under a shrunk name (the Stripe SDK is not available here).
package qh;

public class b_2 {
}
