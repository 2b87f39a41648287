/*
 * Exposes the UserRepository the fragment calls and holds no state.
 */
package gg.beltaza.presentation.reset_password

import androidx.lifecycle.ViewModel
import user.model.UserRepository

class ResetPasswordViewModel(
    val userRepository: UserRepository
): ViewModel() {

}
