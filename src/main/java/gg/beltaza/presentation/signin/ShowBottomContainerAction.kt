/*
 * Makes the sign-in sheet's bottom container visible again through the fragment's current binding.
 */
package gg.beltaza.presentation.signin

import android.view.View

class ShowBottomContainerAction(private val fragment: SigninFragment) {
    fun invoke() = with(fragment) {
        binding.signinBottomContainer.visibility = View.VISIBLE
    }
}
