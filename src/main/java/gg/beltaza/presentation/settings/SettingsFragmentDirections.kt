/*
 * Argument-free navigation actions from the settings screen. Each call returns a new
 * ActionOnlyNavDirections that holds only the action id. The private constructor leaves the
 * companion functions as the only entry point.
 */
package gg.beltaza.presentation.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gg.beltaza.R

/**
 * The actions of the settings destination.
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionNavigationSettingsToChangePassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_settings_to_change_password)

    fun actionNavigationSettingsToTrackingSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_settings_to_tracking_settings)
  }
}
