/*
 * Implemented by the fragment component, and HiltSigninBottomSheetFragment calls it once on first
 * attach.
 */
package gg.beltaza.presentation.signin;

public interface SigninFragmentGeneratedInjector {
  void injectSigninFragment();
}
