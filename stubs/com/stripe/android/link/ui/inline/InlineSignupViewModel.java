// Stand-in for Stripe Link's InlineSignupViewModel and its injection holder a_2 (the Stripe SDK
// is not available here).
package com.stripe.android.link.ui.inline;

import app.attestation.AttestationRepository;
import app.link.analytics.LinkAnalyticsReporter;
import com.stripe.android.link.LinkPaymentLauncher;
import com.stripe.android.link.account.LinkAccountManager;

public class InlineSignupViewModel {
    public InlineSignupViewModel(LinkPaymentLauncher.Configuration configuration, LinkAccountManager accountManager,
            LinkAnalyticsReporter analyticsReporter, AttestationRepository attestationRepository) {
    }

    public static class a_2 {
        public InlineSignupViewModel b;
    }
}
