/*
 * Rows of the settings list; SettingsFragment maps each one to a destination.
 */
package gg.beltaza.presentation.settings

enum class SettingsItem {
    Password,
    Tracking,
}
