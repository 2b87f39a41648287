/*
 * Implemented by the component that base.BaseFragment's inject casts to.
 */
package base;

/** Injects the dependencies of the fragments built on BaseFragment. */
public interface BaseFragmentInjector {
    void inject();
}
