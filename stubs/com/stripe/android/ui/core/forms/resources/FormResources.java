// Stand-in for Stripe's FormResources (the Stripe SDK is not available here).
package com.stripe.android.ui.core.forms.resources;

public class FormResources {
}
