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
        val modes = viewModel.consentManager.getConsentModes()
        binding.elevatorSwitch.isChecked = modes[GoogleConsentMode.Analytics] ?: false
        binding.ratingSwitch.isChecked = modes[GoogleConsentMode.Marketing] ?: false
        binding.firstButton.setOnClickListener {
            viewModel.consentManager.setConsentModes(
                linkedMapOf(
                    GoogleConsentMode.Analytics to binding.elevatorSwitch.isChecked,
                    GoogleConsentMode.Marketing to binding.ratingSwitch.isChecked,
                )
            )
            RunnableGroup(23, this).run()
        }
        binding.secondButton.setOnClickListener {
            viewModel.consentManager.save()
            RunnableGroup(23, this).run()
        }
        return binding.root
    }
}
