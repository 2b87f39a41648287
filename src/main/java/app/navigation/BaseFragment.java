/*
 * Injects the choose options fragment by casting the generated component to its injector
 * interface.
 */
package app.navigation;

/** Hilt base of the choose options fragment. */
public abstract class BaseFragment extends screen.BaseFragment {
    @Override
    protected void inject(Object component) {
        ((ChooseOptionsFragmentInjector) component).injectChooseOptionsFragment();
    }
}
