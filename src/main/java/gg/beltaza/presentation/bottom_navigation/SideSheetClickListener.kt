/*
 * Handles clicks on the side sheet's buttons: each click closes the dialog, then mode picks the
 * action, settings navigation for 0 or account handling for any other value.
 */
package gg.beltaza.presentation.bottom_navigation

import android.view.View

import androidx.lifecycle.lifecycleScope

import gg.beltaza.MobileNavigationDirections

import kotlinx.coroutines.launch

import com.google.android.material.sidesheet.SideSheetDialog

class SideSheetClickListener(
    val sideSheetDialog: SideSheetDialog,
    val activity: BottomNavigationActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                sideSheetDialog.dismiss()
                val navController = activity.findNavController()
                navController.navigate(
                    MobileNavigationDirections.actionNavigationSettings()
                )
            }
            else -> {
                sideSheetDialog.dismiss()
                // Signed-in users run the suspend handleLoginButton in the activity's lifecycle
                // scope, so it stops if the activity is destroyed; others go to sign-in.
                if (activity.viewModel.getCurrentUser() != null) {
                    activity.lifecycleScope.launch {
                        activity.handleLoginButton()
                    }
                } else activity.navigateToSignIn()
            }
        }
    }

}
