// Stand-in for Stripe Link's component interface (the Stripe SDK is not available here).
package app.link.di;

import com.stripe.android.link.LinkPaymentLauncher;
import com.stripe.android.link.account.LinkAccountManager;
import com.stripe.android.link.ui.inline.InlineSignupViewModel;

public abstract class LinkComponent {
    public abstract LinkPaymentLauncher.Configuration getConfiguration();

    public abstract void inject(InlineSignupViewModel.a_2 holder);

    public abstract LinkAccountManager getLinkAccountManager();
}
