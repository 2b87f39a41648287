package app.launcher

import androidx.activity.result.ActivityResultLauncher as b_2
import app.launch.LaunchArgs

/**
 * Contract for starting a launch with LaunchArgs and for resetting afterwards.
 */
interface ActivityLauncher {
    fun launch(launcher: b_2<*>, input: LaunchArgs)
    fun reset()
}
