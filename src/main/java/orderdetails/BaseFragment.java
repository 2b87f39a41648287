/*
 * Casts the supplied component to OrderDetailsFragmentInjector; any other component throws
 * ClassCastException.
 */
package orderdetails;

/** Hilt base of the order details fragment. */
public abstract class BaseFragment extends screen.BaseFragment {
    @Override
    protected void inject(Object component) {
        ((OrderDetailsFragmentInjector) component).inject();
    }
}
