// Stand-in for Stripe Link's CookieStore (the Stripe SDK is not available here).
package com.stripe.android.link.account;

public class CookieStore {
}
