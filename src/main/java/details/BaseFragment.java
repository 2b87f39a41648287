/*
 * Supplies the injection step by casting the given component to ProductDetailsFragmentInjector; a
 * component of any other type throws ClassCastException.
 */
package details;

import productdetails.ProductDetailsFragmentInjector;

/** Hilt base of the product details fragment. */
public abstract class BaseFragment extends screen.BaseFragment {
    @Override
    protected void inject(Object component) {
        ((ProductDetailsFragmentInjector) component).inject();
    }
}
