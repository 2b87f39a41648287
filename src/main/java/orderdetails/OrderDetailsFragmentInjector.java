/*
 * The component passed to orderdetails.BaseFragment.inject must implement this.
 */
package orderdetails;

/** Injects the dependencies of the order details fragment. */
public interface OrderDetailsFragmentInjector {
    void inject();
}
