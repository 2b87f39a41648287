/*
 * Dialog for choosing between the Europe and Usa regions. Each region button stores the pick in
 * the view model, copies it into the previous back stack entry's saved state under "region", and
 * repaints both buttons. Save applies the pick through the region controller and sends it to the
 * target fragment as an Intent extra. Close only dismisses the dialog.
 */
package gg.beltaza.presentation.change_region

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import base.BaseDialogFragment
import databinding.DialogChangeRegionBinding
import gg.beltaza.R
import gg.beltaza.model.user.Region

class ChangeRegionDialogFragment : BaseDialogFragment() {
    private val viewModel by viewModels<ChangeRegionViewModel>()
    lateinit var binding: DialogChangeRegionBinding

    /**
     * Tints the chosen region's button violet and the other button with the second color, so only
     * one of the two looks selected after each call.
     */
    fun highlightRegion(region: Region) {
        when (region) {
            Region.Europe -> {
                binding.changeRegionEurope.background.setTint(resources.getColor(R.color.violet))
                binding.changeRegionUsa.background.setTint(resources.getColor(R.color.intercom_full_transparent_full_black))
            }
            Region.Usa -> {
                binding.changeRegionUsa.background.setTint(resources.getColor(R.color.violet))
                binding.changeRegionEurope.background.setTint(resources.getColor(R.color.intercom_full_transparent_full_black))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // A binding from an earlier view creation is returned as is, which keeps its listeners and
        // current highlight instead of inflating again.
        if (::binding.isInitialized) {
            return binding.root
        }

        binding = DialogChangeRegionBinding.inflate(inflater)

        // The highlight starts from the view model's initial region before any button is pressed.
        highlightRegion(viewModel.initialRegion)

        binding.changeRegionClose.setOnClickListener {
            dismiss()
        }

        binding.changeRegionSave.setOnClickListener {
            dismiss()
            // The chosen region is applied: prices and currency follow it.
            viewModel.regionController.setRegion(viewModel.selectedRegion)
            // The result carries RESULT_CODE and the selected region under the "region" key. When
            // no target fragment is set, nothing is delivered.
            targetFragment?.onActivityResult(
                targetRequestCode,
                RESULT_CODE,
                Intent().apply { putExtra("region", viewModel.selectedRegion) }
            )
        }

        binding.changeRegionEurope.setOnClickListener {
            viewModel.selectedRegion = Region.Europe
            // The screen below can read the pick from the previous entry's saved state handle. The
            // write is skipped when there is no previous entry.
            NavHostFragment.findNavController(this)
                .previousBackStackEntry
                ?.savedStateHandle
                ?.set("region", viewModel.selectedRegion)
            highlightRegion(viewModel.selectedRegion)
        }

        binding.changeRegionUsa.setOnClickListener {
            viewModel.selectedRegion = Region.Usa
            NavHostFragment.findNavController(this)
                .previousBackStackEntry
                ?.savedStateHandle
                ?.set("region", viewModel.selectedRegion)
            highlightRegion(viewModel.selectedRegion)
        }

        return binding.root
    }

    companion object {
        const val RESULT_CODE = 0
    }
}
