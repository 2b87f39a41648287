/*
 * The fragment base casts its component to this type in its inject step.
 */
package resetpassword;

/** Injects the dependencies of the reset password fragment. */
public interface ResetPasswordFragmentInjector {
    void inject();
}
