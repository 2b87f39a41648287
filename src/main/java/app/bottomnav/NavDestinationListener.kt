/*
 * Forwards every navigation destination change to the activity, which shows or hides the bottom
 * bar for that destination id.
 */
package app.bottomnav

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity

internal class NavDestinationListener(private val activity: BottomNavigationActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
        // Posting runs the update in a later main-thread message rather than inside the navigation
        // callback itself.
        Handler(Looper.getMainLooper()).post {
            activity.displayBottomBar(destination.id)
        }
    }
}
