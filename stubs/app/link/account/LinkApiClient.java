// Stand-in for Stripe Link's API client (the Stripe SDK is not available here).
package app.link.account;

public class LinkApiClient {
}
