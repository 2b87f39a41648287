/*
 * Shows the settings screen as a list. The view is inflated and bound, then a SettingsAdapter is
 * filled with SettingsItem rows chosen by the sign-in check on the view model's repository.
 * Tapping a row navigates to that row's screen.
 */
package gg.beltaza.presentation.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.ListLayoutBinding
import app.settings.BaseFragment
import app.settings.SettingsAdapter
import gg.beltaza.R
import view.setToolbarTitle

class SettingsFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var _binding: ListLayoutBinding? = null
    /**
     * Throws if read while _binding is null, so it can only be used after onCreateView has bound
     * the view.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<SettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        _binding = ListLayoutBinding.bind(view)
        setToolbarTitle(this, getString(R.string.settings))

        // Tapping a row opens the screen for that item through its generated nav graph action.
        val adapter = SettingsAdapter {
            when(it) {
                SettingsItem.Password -> findNavController().navigate(
                    SettingsFragmentDirections.actionNavigationSettingsToChangePassword()
                )
                SettingsItem.Tracking -> findNavController().navigate(
                    SettingsFragmentDirections.actionNavigationSettingsToTrackingSettings()
                )
            }
        }
        binding.settingsListRecyclerView.adapter = adapter

        // The password entry is only listed while a user is signed in (isSignedIn
        // tells whether a user is loaded)
        if (viewModel.userRepository.isSignedIn()) {
            adapter.submitList(listOf(SettingsItem.Password, SettingsItem.Tracking))
        } else {
            adapter.submitList(listOf(SettingsItem.Tracking))
        }
        return binding.root
    }
}
