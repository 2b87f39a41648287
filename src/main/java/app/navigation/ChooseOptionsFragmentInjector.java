/*
 * Implemented by the component that BaseFragment's inject casts to.
 */
package app.navigation;

/** Injects the dependencies of the choose options fragment. */
public interface ChooseOptionsFragmentInjector {
    void injectChooseOptionsFragment();
}
