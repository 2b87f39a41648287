// Stand-in for Stripe Financial Connections' sheet subcomponent interface (the Stripe SDK is not
// available here).
package app.dordevik;

public interface DordeVikSubcomponent {
}
