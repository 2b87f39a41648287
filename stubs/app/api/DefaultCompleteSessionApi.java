// Stand-in for Stripe Financial Connections' complete-session API (the Stripe SDK is not
// available here).
package app.api;

public class DefaultCompleteSessionApi {
    public DefaultCompleteSessionApi(Object... dependencies) {
    }
}
