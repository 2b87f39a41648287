/*
 * Injects the search across games fragment by casting the component to SearchFragmentInjector and
 * calling inject.
 */
package app.search;

import search.SearchFragmentInjector;

/** Hilt base of the search across games fragment. */
public abstract class BaseFragment extends screen.BaseFragment {
    @Override
    protected void inject(Object component) {
        ((SearchFragmentInjector) component).inject();
    }
}
