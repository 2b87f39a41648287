/*
 * Handles completion for two kinds of task, chosen by kind. With kind 0 it treats the wrapper as
 * the bottom-navigation activity. On success it reads "min_version" from that activity's remote
 * config and may show a full-screen update dialog whose button opens the store page; on failure it
 * only logs. Any other kind hands the Application and the task to the Intercom messaging service.
 */
package app.bottomnav

import android.app.Application
import android.app.Dialog
import android.content.ContextWrapper
import android.util.Log
import app.databinding.ForceUpdateAppBinding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import gg.beltaza.presentation.bottom_navigation.BottomNavigationActivity
import io.intercom.android.sdk.fcm.IntercomFcmMessengerService

internal class RemoteConfigCompleteListener(private val contextWrapper: ContextWrapper, private val kind: Int) : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        when (kind) {
            0 -> {
                // Kind 0 requires the wrapper to be the bottom-navigation activity; any other type
                // fails this cast.
                val activity = contextWrapper as BottomNavigationActivity
                if (task.isSuccessful) {
                    val updated = task.result
                    Log.d("BottomNavigationActivity", "Config params updated: $updated")

                    val remoteConfig = activity.remoteConfig
                    // The value must parse as a decimal integer. For example, "47" opens the
                    // dialog, while "46" and "12" do not.
                    val minVersion = remoteConfig.getString("min_version")

                    // No value fetched reads as "" and asks for no update. A value above 46 shows a
                    // full-screen update dialog.
                    if (minVersion.isNotEmpty() && Integer.parseInt(minVersion) > 46) {
                        val appUpdateDialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

                        val layoutInflater = activity.layoutInflater
                        // The layout is inflated without a parent, so its root becomes the
                        // dialog's entire content view.
                        val binding = ForceUpdateAppBinding.inflate(layoutInflater, null, false)
                        binding.forceUpdateAppButton.setOnClickListener {
                            activity.openAppOnPlayStore()
                        }

                        appUpdateDialog.setContentView(binding.root)
                        appUpdateDialog.show()
                    }
                }
                else {
                    Log.d("BottomNavigationActivity", "Config params failed")
                }
            }

            else -> {
                // Any non-zero kind requires the wrapper to be the Application itself.
                IntercomFcmMessengerService.d(contextWrapper as Application, task)
            }
        }
    }
}
