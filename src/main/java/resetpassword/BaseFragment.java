/*
 * Keeps the shared Hilt base but casts the component to this package's injector.
 */
package resetpassword;

/** Hilt base of the reset password fragment. */
public abstract class BaseFragment extends screen.BaseFragment {
    @Override
    protected void inject(Object component) {
        ((ResetPasswordFragmentInjector) component).inject();
    }
}
