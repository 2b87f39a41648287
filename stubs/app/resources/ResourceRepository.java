// Stand-in for Stripe's resource repository (the Stripe SDK is not available here).
package app.resources;

public class ResourceRepository {
}
