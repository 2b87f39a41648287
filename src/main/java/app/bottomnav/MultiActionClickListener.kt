/*
 * Serves several unrelated screens with one click listener: an integer action code picks a branch,
 * and the two untyped constructor values are cast to whatever that branch expects. The branches
 * close a side sheet and open the contact page, open the order tab for a socket notification, pass
 * a category model to a callback, log a buy-now click and navigate to option choice, or close a
 * dialog and navigate back from reset password. Callers must pair each code with matching argument
 * types, because a mismatch only surfaces as a ClassCastException when the view is clicked.
 */
package app.bottomnav

import android.app.Dialog
import android.view.View
import androidx.navigation.fragment.findNavController
import category.CategoryViewModel
import cookie.CookieBarBuilder
import productdetails.ActionNavigationProductDetailsToChooseOptions
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import gg.beltaza.presentation.choose_options.ChooseOptionsInput
import gg.beltaza.presentation.productdetails.ProductDetailsFormattedViewModel
import gg.beltaza.presentation.productdetails.ProductDetailsFragment
import gg.beltaza.presentation.reset_password.ResetPasswordFragment
import gg.beltaza.presentation.side_menu.SideMenuWebPage
import com.google.android.material.sidesheet.SideSheetDialog

/**
 * The roles of second and first depend on the branch. For example, with code 3 second is the
 * product-details fragment and first is the formatted product model.
 */
internal class MultiActionClickListener(private val second: Any, private val actionType: Int, private val first: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {

        // Any code other than 0 to 3 falls through to the reset-password branch, so an unexpected
        // code still runs that branch's casts.
        when (actionType) {
            actionSideMenuContactPage -> {
                val sideSheetDialog = second as SideSheetDialog
                val activity = first as BottomNavigationActivity

                sideSheetDialog.dismiss()
                activity.openSideMenuWebPage(SideMenuWebPage.ContactUs)
            }
            actionSocketNotification -> {
                val activity = first as BottomNavigationActivity
                val socketNotificationViewModel = second as SocketNotificationViewModel

                CookieBarBuilder(activity, null)

                activity.openOrderTab(socketNotificationViewModel.orderId)
            }

            // The callback and its model both come from the caller; this branch only invokes one
            // with the other.
            actionCategoryViewHolder -> {
                val onClickCallback = second as (CategoryViewModel) -> Unit
                val categoryViewModel = first as CategoryViewModel

                onClickCallback.invoke(categoryViewModel)
            }

            actionProductDetailsFragment -> {
                val productDetailsFragment = second as ProductDetailsFragment
                val productDetailsFormattedViewModel = first as ProductDetailsFormattedViewModel
                val viewModel = productDetailsFragment.viewModel

                // The nested args supply game, category and referral code, which are carried into
                // the choose-options input together with the product model.
                val args = productDetailsFragment.args.args

                // The click is logged under the product title before navigation starts.
                viewModel.analyticsLogBuyNowClick(
                    productDetailsFormattedViewModel.title
                )

                productDetailsFragment.findNavController().navigate(
                    ActionNavigationProductDetailsToChooseOptions(
                        ChooseOptionsInput(
                            productDetailsFormattedViewModel,
                            args.game,
                            args.category,
                            args.referralCode
                        )
                    )
                )
            }

            else -> {
                val resetPasswordFragment = second as ResetPasswordFragment
                val dialog = first as Dialog

                dialog.dismiss()
                resetPasswordFragment.findNavController().navigateUp()
            }
        }
    }

    /**
     * Secondary constructor for the buy button of [ProductDetailsFragment]
     */
    constructor(fragment: ProductDetailsFragment, actionType: Int, product: ProductDetailsFormattedViewModel) : this(
        second = fragment, actionType = actionType, first = product
    )

    /**
     * Secondary constructor for [SocketNotificationViewModel]
     */
    constructor(activity: BottomNavigationActivity, socketNotificationViewModel: SocketNotificationViewModel) : this(
        socketNotificationViewModel, actionSocketNotification, activity
    )


    /**
     * Codes 0 to 3 select the matching named branches in onClick. The reset-password branch has no
     * named code and is reached by any other value.
     */
    companion object {
        private const val actionSideMenuContactPage = 0
        private const val actionSocketNotification = 1
        private const val actionCategoryViewHolder = 2
        private const val actionProductDetailsFragment = 3
    }
}
