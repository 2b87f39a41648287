/*
 * Reads the consent map once, when the view is created, to set the two switches. The map is
 * written back through the consent manager only when a button is tapped, and both buttons then run
 * the same RunnableGroup call.
 */
package gg.beltaza.presentation.tracking_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.RunnableGroup
import androidx.fragment.app.viewModels
import app.databinding.SettingsSwitchBinding
import fragments.InjectableFragment
import gg.beltaza.R
import gg.beltaza.model.tracking.GoogleConsentMode
import view.setToolbarTitle

/**
 * The consent toggles: analytics and marketing. Save stores and applies the choice, accept all
 * grants both; either leaves the screen.
 */
class TrackingSettingsFragment : InjectableFragment() {

    private val viewModel by viewModels<TrackingSettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setToolbarTitle(getString(R.string.tracking_settings_title))
        val binding = SettingsSwitchBinding.inflate(inflater, container, false)
        // A mode missing from the returned map shows as off.
        val modes = viewModel.consentManager.getConsentModes()
        binding.analyticsSwitch.isChecked = modes[GoogleConsentMode.Analytics] ?: false
        binding.marketingSwitch.isChecked = modes[GoogleConsentMode.Marketing] ?: false
        binding.saveButton.setOnClickListener {
            // Reads the switch states at tap time, not when the view was built. linkedMapOf keeps
            // analytics before marketing in iteration order.
            viewModel.consentManager.setConsentModes(
                linkedMapOf(
                    GoogleConsentMode.Analytics to binding.analyticsSwitch.isChecked,
                    GoogleConsentMode.Marketing to binding.marketingSwitch.isChecked,
                )
            )
            RunnableGroup(23, this).run()
        }
        binding.acceptAllButton.setOnClickListener {
            // Grants both modes without changing the switches, which keep their earlier positions.
            viewModel.consentManager.grantAllConsents()
            RunnableGroup(23, this).run()
        }
        return binding.root
    }
}
