/*
 * Performs injection when called, taking no arguments and returning nothing.
 */
package app.productlist;

public interface FragmentInjector {
    void inject();
}
