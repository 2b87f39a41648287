// Stand-in for Stripe Financial Connections' component dependencies (the Stripe SDK is not
// available here).
package app.dordevik;

public class DordeVikDependencies {
}
