// Stand-in for Stripe Link's LinkApiRepository (the Stripe SDK is not available here).
package com.stripe.android.link.repositories;

import app.link.inline.InlineSignupState;
import injection.ErrorReporter;
import java.util.Locale;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public class LinkApiRepository {
    public LinkApiRepository(Function0<String> publishableKey, Function0<String> stripeAccountId, ErrorReporter errorReporter,
            InlineSignupState signupState, CoroutineContext workContext, Locale locale) {
    }
}
