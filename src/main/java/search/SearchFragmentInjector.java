/*
 * A fragment's component offers this one call to fill that fragment's dependencies.
 */
package search;

/** Injects the dependencies of the search across games fragment. */
public interface SearchFragmentInjector {
    void inject();
}
