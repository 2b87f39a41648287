/*
 * Injection entry point that the fragment base class casts its component to.
 */
package app.fragment;

public interface FragmentInjector {

    void injectSearchByGameFragment();

}
