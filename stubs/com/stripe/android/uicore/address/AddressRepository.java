// Stand-in for Stripe's AddressRepository (the Stripe SDK is not available here).
package com.stripe.android.uicore.address;

public class AddressRepository {
}
