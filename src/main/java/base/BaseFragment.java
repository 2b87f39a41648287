/*
 * Injects these fragments by casting the generated component to BaseFragmentInjector and calling
 * its inject.
 */
package base;

/**
 * Hilt base of the change password fragment, and through their packages' bases of the create
 * password and settings fragments.
 */
public abstract class BaseFragment extends screen.BaseFragment {
    @Override
    protected void inject(Object component) {
        ((BaseFragmentInjector) component).inject();
    }
}
