/*
 * Gives the tracking screens the consent manager, kept across configuration changes.
 */
package gg.beltaza.presentation.tracking_settings

import androidx.lifecycle.ViewModel
import consent.ConsentManager

class TrackingSettingsViewModel(
    val consentManager: ConsentManager,
) : ViewModel()
