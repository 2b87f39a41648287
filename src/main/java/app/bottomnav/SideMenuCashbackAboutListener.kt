/*
 * Handles clicks on two side-sheet items. It always closes the sheet first, then opens the
 * cashback page for action 0 or the about page for any other value.
 */
package app.bottomnav

import android.view.View
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.side_menu.SideMenuWebPage
import com.google.android.material.sidesheet.SideSheetDialog

internal class SideMenuCashbackAboutListener(private val sideSheetDialog: SideSheetDialog, private val activity: BottomNavigationActivity, private val clickAction: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Any non-zero action, not only 1, opens the about page.
        when (clickAction) {
            0 -> {
                sideSheetDialog.dismiss()
                activity.openSideMenuWebPage(SideMenuWebPage.Cashback)
            }
            else -> {
                sideSheetDialog.dismiss()
                activity.openSideMenuWebPage(SideMenuWebPage.AboutUs)
            }
        }
    }
}
