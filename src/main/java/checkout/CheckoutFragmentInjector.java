/*
 * Implemented by the component that CheckoutBaseFragment's inject casts to.
 */
package checkout;

/** Injects the dependencies of the checkout fragment. */
public interface CheckoutFragmentInjector {
    void injectCheckoutFragment();
}
