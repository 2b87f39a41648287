// Stand-in for Stripe Link's inline sign-up state (the Stripe SDK is not available here).
package app.link.inline;

public class InlineSignupState {
}
