// Stand-in for a Stripe flag-constants holder under a shrunk name (the Stripe SDK is not
// available here).
package polling.di;

public final class FlagConstants {
    public static int value = 0;
}
