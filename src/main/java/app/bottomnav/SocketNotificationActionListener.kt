package app.bottomnav

import cookie.CookieBarBuilder
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity

/**
 * The action of a socket notification's bar: CookieBarBuilder hands the activity and the
 * notification to BottomNavigationActivity.bindToastView.
 */
internal class SocketNotificationActionListener(
    @JvmField val activity: BottomNavigationActivity,
    @JvmField val socketNotificationViewModel: SocketNotificationViewModel
) : CookieBarBuilder.OnActionClickListener
