package gg.beltaza.presentation.create_password

import androidx.lifecycle.ViewModel
import user.model.UserRepository

class CreatePasswordViewModel(private val userRepository: UserRepository) : ViewModel() {
    suspend fun createPassword(
        password: String,
        input: CreatePasswordInput
    ) {
        // Without a token, one is fetched with getResetPasswordToken for the same email.
        val token = input.token ?: userRepository.getResetPasswordToken(input.email)
        userRepository.resetPassword(input.email, password, token)
    }
}
