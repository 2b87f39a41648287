/*
 * Injects the checkout fragment through the component cast to CheckoutFragmentInjector.
 */
package checkout;

/** Hilt base of the checkout fragment. */
public abstract class CheckoutBaseFragment extends screen.BaseFragment {
    @Override
    protected void inject(Object component) {
        ((CheckoutFragmentInjector) component).injectCheckoutFragment();
    }
}
