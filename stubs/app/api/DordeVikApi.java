// Stand-in for Stripe Financial Connections' DordeVikApi (the Stripe SDK is not available here).
package app.api;

public class DordeVikApi {
}
