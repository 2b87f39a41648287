/*
 * Holds the user repository that the fragment calls to change the password.
 */
package gg.beltaza.presentation.change_password

import androidx.lifecycle.ViewModel
import user.model.UserRepository

class ChangePasswordViewModel (
    val userRepository: UserRepository,
) : ViewModel() {

}
