// Stand-in for Stripe Link's core Dagger module (the Stripe SDK is not available here).
package app.link;

public class LinkCoreModule {
}
