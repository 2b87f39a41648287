// Stand-in for Stripe Financial Connections' PaginatedAccountsApi (the Stripe SDK is not
// available here).
package app.api;

public class PaginatedAccountsApi {
}
