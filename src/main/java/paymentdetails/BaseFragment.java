/*
 * Casts the component to PaymentDetailsFragmentInjector and calls its
 * injectPaymentDetailsFragment, a different name from the other screens' inject.
 */
package paymentdetails;

/** Hilt base of the payment details fragment. */
public abstract class BaseFragment extends screen.BaseFragment {
    @Override
    protected void inject(Object component) {
        ((PaymentDetailsFragmentInjector) component).injectPaymentDetailsFragment();
    }
}
