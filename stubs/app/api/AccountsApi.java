// Stand-in for Stripe Financial Connections' AccountsApi (the Stripe SDK is not available here).
package app.api;

public class AccountsApi {
}
