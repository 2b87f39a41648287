/*
 * Handles clicks on two side-sheet items. It closes the sheet first, then either shows the
 * change-region dialog for action 0 or opens the privacy-policy page for any other action.
 */
package app.bottomnav

import android.view.View
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.change_region.ChangeRegionDialogFragment
import gg.beltaza.presentation.side_menu.SideMenuWebPage
import com.google.android.material.sidesheet.SideSheetDialog

internal class SideMenuRegionPolicyListener(private val sideSheetDialog: SideSheetDialog, private val activity: BottomNavigationActivity, private val clickAction: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Only 0 opens the region dialog; every other value, not just 1, opens the privacy policy.
        when (clickAction) {
            0 -> {
                sideSheetDialog.dismiss()
                ChangeRegionDialogFragment().show(activity.supportFragmentManager, "")
            }
            else -> {
                sideSheetDialog.dismiss()
                activity.openSideMenuWebPage(SideMenuWebPage.PrivacyPolicy)
            }
        }
    }
}
