/*
 * Exposes the user repository so the settings screen can check sign-in.
 */
package gg.beltaza.presentation.settings

import androidx.lifecycle.ViewModel
import user.model.UserRepository

class SettingsViewModel(
    val userRepository: UserRepository,
) : ViewModel() {
}
