/*
 * Declares starting an activity through an ActivityResultLauncher with LaunchArgs input, plus a
 * reset.
 */
package app.launcher

import androidx.activity.result.ActivityResultLauncher
import app.launch.LaunchArgs

interface ActivityLauncher {
    fun launch(launcher: ActivityResultLauncher<*>, input: LaunchArgs)
    fun reset()
}
