/*
 * Builds a generic two-button sheet whose buttons act through the consent manager of a
 * TrackingSettingsViewModel scoped to this sheet. Every button path ends in close, so a tap always
 * pairs the presented mark with the dismissal.
 */
package gg.beltaza.presentation.privacy_bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.TwoButtonsBinding
import app.ui.sheet.BaseHiltBottomSheetFragment
import gg.beltaza.R
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.tracking_settings.TrackingSettingsViewModel

/**
 * The tracking message that shows at start until it has been presented: accept grants every
 * consent mode, the other button opens the tracking settings. Either marks it presented.
 */
class PrivacyBottomSheetFragment : BaseHiltBottomSheetFragment() {

    /**
     * Scoped to this sheet, so it is not the same instance the tracking settings fragment gets
     * from its own viewModels().
     */
    private val viewModel by viewModels<TrackingSettingsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TwoButtonsBinding.inflate(inflater, container, false)
        binding.firstButton.setOnClickListener {
            viewModel.consentManager.grantAllConsents()
            close()
        }
        binding.secondButton.setOnClickListener {
            (requireActivity() as BottomNavigationActivity).findNavController().navigate(R.id.navigation_tracking_settings)
            close()
        }
        return binding.root
    }

    /**
     * Writes the presented mark first, while the sheet is still showing, then dismisses it. Only
     * the two button handlers call this.
     */
    private fun close() {
        viewModel.consentManager.markTrackingMessagePresented()
        dismiss()
    }
}
