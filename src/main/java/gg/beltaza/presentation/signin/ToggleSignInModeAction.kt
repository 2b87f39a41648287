/*
 * Switches the sign-in sheet between sign-in and sign-up modes and reports an analytics event that
 * names the switch; SigninFragment's observer relabels the views.
 */
package gg.beltaza.presentation.signin

import view.hideKeyboard

class ToggleSignInModeAction(private val fragment: SigninFragment) {
    fun invoke() {
        fragment.hideKeyboard()
        with(fragment.viewModel) {
            val liveData = loginScreenState
            val currentMode = liveData.value
            // A null or SignUp value both lead to SignIn, so the first toggle from an unset state
            // opens sign-in.
            val nextMode = when (currentMode) {
                LoginScreenState.SignIn -> {
                    analytics.reportEvent("signin_click_create_account", null)
                    LoginScreenState.SignUp

                }
                else -> {
                    analytics.reportEvent("create_account_click_signin", null)
                    LoginScreenState.SignIn
                }
            }
            liveData.value = nextMode
        }
    }
}
