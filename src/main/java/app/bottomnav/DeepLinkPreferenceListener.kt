/*
 * Turns writes of the "deeplink" shared preference into a parsed Uri that is handed to the
 * bottom-navigation activity.
 */
package app.bottomnav

import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity

internal class DeepLinkPreferenceListener(private val activity: BottomNavigationActivity) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        Log.d("DEEPLINK_LISTENER", "Deep link changed")
        // Every change is logged, but other keys are ignored, and a removed or null value triggers
        // no navigation.
        when (key) {
            "deeplink" -> {
                val deeplink = sharedPreferences.getString(key, null)
                if (deeplink != null) {
                    Log.d("DEEPLINK_LISTENER", "Deep link retrieved: $deeplink")
                    val deeplinkUri = Uri.parse(deeplink)
                    activity.handleDeeplink(deeplinkUri)
                }
            }
        }
    }
}
