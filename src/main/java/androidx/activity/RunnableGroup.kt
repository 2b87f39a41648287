/*
 * Packs many unrelated one-shot actions into a single Runnable. The constructor fixes an integer
 * selector and an untyped target, and run() picks the branch for that selector, casts the target
 * to the type the branch needs and calls into it. Both values are fixed at construction, so one
 * instance repeats the same action every time it runs, on whatever thread runs it. The branches
 * share nothing with each other. A few touch static state elsewhere, such as StateHolder.instance,
 * k_2.j or preferences files, and only those can interleave across threads.
 */
package androidx.activity

import analytics.AnalyticsCollector
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.HandlerThread
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.e0_2
import capture.Timing
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFc1wSDK
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.login.DeviceAuthDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.f0_2
import com.google.firebase.messaging.x_2
import com.uxcam.internals.r
import com.uxcam.internals.w_2
import database.TableTracker
import dropdown.DropdownDelegate
import gatekeepers.GateKeepersManager
import gg.beltaza.presentation.tracking_settings.TrackingSettingsFragment
import io.intercom.android.sdk.Intercom
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import androidx.navigation.fragment.NavHostFragment as FragmentNavigation
import privacy.SensitiveDataUtils
import safety.CrashShield
import state.StateHolder
import suggestions.ClickListener
import suggestions.ViewHierarchy
import suggestions.ViewObserver
import tasks.TaskResults
import tasks.TaskSource
import util.ViewUtils

/**
 * Runs one of several small tasks, chosen by [kind], on the object [target].
 */
class RunnableGroup(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Runnable {

    /**
     * Each branch casts target without checking, so kind and target must match or a
     * ClassCastException is thrown. Any kind outside 0..23 falls through to the Intercom branch.
     */
    override fun run() {
        // Exactly one branch runs per call, and a Kotlin when never falls through to the next
        // branch.
        when (kind) {
            0 -> {
                val componentActivity = target as ComponentActivity
                componentActivity.invalidateMenu()
            }
            1 -> {
                val holder = target as f_2
                // The field is copied into a local first, so the null check and the call act on
                // the same runnable even if holder.b is reassigned in between.
                val runnable = holder.b
                // The runnable runs at most once and is then cleared. If it throws, the field
                // stays set.
                if (runnable != null) {
                    runnable.run()
                    holder.b = null
                }
            }
            2 -> {
                val toolbar = target as Toolbar
                toolbar.collapseActionView()
            }
            3 -> {
                val fragment = target as Fragment
                fragment.startPostponedEnterTransition()
            }
            4 -> {
                val processOwner = target as e0_2
                // ON_PAUSE is sent only when processOwner.b is zero. ON_STOP also needs
                // processOwner.c, so STOP never comes before PAUSE.
                if (processOwner.b == 0) {
                    processOwner.c = true
                    processOwner.f.f(Lifecycle.Event.ON_PAUSE)
                }
                // c is read after the branch above may have set it, so one run can send both
                // events. With a and b both zero, PAUSE is sent, c becomes true, STOP is sent and
                // d becomes true. With b at 1 and c false, nothing is sent.
                if (processOwner.a == 0 && processOwner.c) {
                    processOwner.f.f(Lifecycle.Event.ON_STOP)
                    processOwner.d = true
                }
            }
            5 -> {
                val context = target as Context
                // With a core size of 0 and a maximum of 1, at most one thread runs. It is started
                // on demand, and extra tasks wait in the unbounded queue.
                var executor: ExecutorService = ThreadPoolExecutor(
                    0, 1, 0L, TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue<Runnable>()
                )
                // The task built from the context runs on the executor's thread, not on the thread
                // running this branch. Each run of this branch makes a new executor, and its 0 ms
                // keep-alive lets that thread end once the queue is empty.
                executor.execute(h_2(3, context))
            }
            6 -> {
                val tracker = target as TableTracker
                val lockObject = tracker.lock
                // The locks are taken in a set order: tracker.lock first, then observedTables.
                // Other code that holds both must use the same order or it can deadlock.
                synchronized(lockObject) {
                    // initialized is cleared while tracker.lock is held and before the trigger
                    // states are reset, so code that takes the same lock sees both changes or
                    // neither.
                    tracker.initialized = false
                    val backgroundEntry = tracker.observedTables
                    synchronized(backgroundEntry) {
                        var array: BooleanArray = backgroundEntry.triggerStates
                        // Every slot becomes false but the array keeps its length, and an empty
                        // array is left as it is.
                        Arrays.fill(array, false)
                        backgroundEntry.needsSync = true
                    }
                }
            }
            7 -> {
                val commandHandler = target as androidx.work.impl.background.systemalarm.c_2
                // The target is passed to a static method of its own class rather than called on
                // directly.
                androidx.work.impl.background.systemalarm.c_2.b(commandHandler)
            }
            8 -> {
                val appsFlyerTask = target as AFa1dSDK
                AFa1dSDK.f(appsFlyerTask)
            }
            9 -> {
                val appsFlyerTask = target as AFc1wSDK
                AFc1wSDK.c(appsFlyerTask)
            }
            10 -> {
                val observer = target as ViewObserver
                // Skipped entirely once CrashShield marks ViewObserver as crashing. Ordinary
                // exceptions are swallowed inside, and other Throwables are reported.
                if (!CrashShield.isObjectCrashing(ViewObserver::class.java)) {
                    try {
                        try {
                            // The activity reference is read twice, and either read may be null.
                            // Both are checked before use.
                            val rootView = ViewUtils.getRootView(observer.activityRef.get())
                            val activity = observer.activityRef.get()
                            if (rootView != null && activity != null) {
                                for (observed in ViewHierarchy.getClickableViews(rootView)) {
                                    // The sensitivity check comes before the text is read, so a
                                    // sensitive view's text is never read or measured here.
                                    if (SensitiveDataUtils.isSensitive(observed)) {
                                        continue
                                    }
                                    val text = ViewHierarchy.getTextOfView(observed)
                                    // Only views with 1 to 300 characters of text get a listener.
                                    // Empty text or 301 characters are skipped.
                                    if (text.length > 0 && text.length <= 300) {
                                        // The same activity's class name goes to every listener
                                        // attached in this loop.
                                        val localClassName = activity.localClassName
                                        ClickListener.attachListener(observed, rootView, localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Views that fail to be inspected are skipped
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ViewObserver::class.java, e)
                    }
                }
            }
            11 -> {
                val gateKeepersCallback = target as GateKeepersManager.Callback
                gateKeepersCallback.onCompleted()
            }
            12 -> {
                val fetchedAppSettingsCallback = target as FetchedAppSettingsManager.a_2
                // This branch only ever reports an error to the callback, never a result.
                fetchedAppSettingsCallback.onError()
            }
            13 -> {
                val deviceAuthDialog = target as DeviceAuthDialog
                deviceAuthDialog.u()
            }
            14 -> {
                val collector = target as AnalyticsCollector
                val eventTime = collector.generateCurrentEventTime()
                // One timestamp is computed and used both as the event time and to build the
                // object passed with the event, so the two cannot differ.
                collector.sendEvent(eventTime, 1028, f0_2(8, eventTime))
                // Listeners are released only after the event has been sent.
                collector.listeners.release()
            }
            15 -> {
                val mediaSourceHolder = target as com.google.android.exoplayer2.source.m_2
                mediaSourceHolder.s()
            }
            16 -> {
                val rtspTask = target as com.google.android.exoplayer2.source.rtsp.f_2
                com.google.android.exoplayer2.source.rtsp.f_2.a(rtspTask)
            }
            17 -> {
                val handlerThread = target as HandlerThread
                // After quit(), the thread's looper stops without handling messages still in its
                // queue, and the thread then ends.
                handlerThread.quit()
            }
            18 -> {
                val dropdownDelegate = target as DropdownDelegate
                // The popup state is read once and used for both the end icon and wasPopupShowing,
                // so the two agree when this returns.
                val showing = dropdownDelegate.autoCompleteTextView.isPopupShowing()
                dropdownDelegate.setEndIconChecked(showing)
                dropdownDelegate.wasPopupShowing = showing
            }
            19 -> {
                val timePickerTask = target as com.google.android.material.timepicker.i_2
                timePickerTask.r()
            }
            20 -> {
                val messaging = target as FirebaseMessaging
                var context2 = messaging.d
                context2 = context2.applicationContext
                // Falls back to messaging.d when no application context is available.
                if (context2 == null) {
                    context2 = messaging.d
                }
                // The private preferences file is opened by name, and a missing key reads as
                // false, so the check below runs until true is stored.
                val sharedPref = context2.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                val proxyInitialized = sharedPref.getBoolean("proxy_notification_initialized", false)
                // Nothing below runs once the preference flag is true.
                if (proxyInitialized.not()) {
                    var delegationEnabled: Boolean
                    try {
                        val applicationContext = messaging.d.applicationContext
                        val packageManager = applicationContext.packageManager
                        if (packageManager != null) {
                            // GET_META_DATA is needed for the metaData read below.
                            val appInfo = packageManager.getApplicationInfo(
                                applicationContext.packageName, PackageManager.GET_META_DATA
                            )
                            if (appInfo != null) {
                                val metaData = appInfo.metaData
                                // Delegation defaults to true whenever the package manager, app
                                // info or metadata key is missing, or the package is not found.
                                if (metaData != null &&
                                    metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                                ) {
                                    // Bundle.getBoolean gives false when the stored value is not a
                                    // boolean. A key set to true gives true, a key set to false
                                    // gives false, and an absent key gives true through the else
                                    // branch.
                                    delegationEnabled =
                                        appInfo.metaData
                                            .getBoolean("firebase_messaging_notification_delegation_enabled")
                                } else {
                                    delegationEnabled = true
                                }
                            } else {
                                delegationEnabled = true
                            }
                        } else {
                            delegationEnabled = true
                        }
                    } catch (exc: PackageManager.NameNotFoundException) {
                        delegationEnabled = true
                    }
                    // Below API 29 nothing is applied, and the completed result is not used.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        TaskResults.completed(null)
                    } else {
                        // On API 29 and above, the context, the delegation choice and a new task
                        // source are handed to the runnable together.
                        val context = messaging.d
                        val progressTask = TaskSource<Void>()
                        // Runs synchronously on this thread.
                        com.google.firebase.messaging.t_2(context, delegationEnabled, progressTask).run()
                    }
                }
            }
            21 -> {
                val queue = target as x_2
                // The lock is on queue.d, so the list cannot change while it is serialized. Every
                // item is followed by the separator queue.c, including the last. For example, "a"
                // and "b" with "," give "a,b,", and an empty list stores "". commit() writes
                // synchronously.
                synchronized(queue.d) {
                    val editor = queue.a.edit()
                    val key = queue.b
                    val builder = StringBuilder()
                    for (item in queue.d) {
                        builder.append(item)
                        // append(Object) writes each item's string form, so a null item becomes
                        // the text null. For example, a list holding only null with separator ","
                        // stores "null,".
                        builder.append(queue.c)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            22 -> {
                val session = target as com.uxcam.internals.t_2
                try {
                    // The shared state holder is created on first use
                    if (StateHolder.instance == null) {
                        StateHolder.instance = StateHolder()
                    }
                    val holder = StateHolder.instance!!
                    holder.flags.waiting = true
                    // This sleeps on the calling thread, and the waiting flag stays true for the
                    // whole delay.
                    Thread.sleep(Timing.delayMillis)
                    // If the sleep above is interrupted, control jumps to the catch, so session.i,
                    // the waiting flag and every later step are left as they were.
                    session.i = false
                    val recorder = session.c
                    // The instance is looked up again instead of reusing holder, so if
                    // StateHolder.instance was replaced during the sleep, the current one is
                    // updated.
                    if (StateHolder.instance == null) {
                        StateHolder.instance = StateHolder()
                    }
                    val holder2 = StateHolder.instance!!
                    holder2.flags.waiting = false
                    val delay = com.uxcam.internals.k_2.j
                    // The extra delay runs only when k_2.j is positive and session.j is false.
                    // k_2.j is then reset to zero, so the delay applies once. recorder.j stays
                    // true only while it sleeps.
                    if (delay > 0L && !session.j) {
                        (recorder as com.uxcam.internals.o_2).j = true
                        Thread.sleep(delay)
                        com.uxcam.internals.k_2.j = 0L
                        recorder.j = false
                    }
                    if (StateHolder.instance == null) {
                        StateHolder.instance = StateHolder()
                    }
                    val holder3 = StateHolder.instance!!
                    holder3.flags.scheduled = false
                    // binding.a() runs only when t_2.m is zero and session.k is true. If session.k
                    // is false, session.l is set instead. If k is true and m is nonzero, neither
                    // happens.
                    if (com.uxcam.internals.t_2.m == 0 && session.k) {
                        // session.b is cast to w_2 only on this path, so the other paths never
                        // need it to be one.
                        val binding = session.b as w_2
                        binding.a()
                    } else if (!session.k) {
                        session.l = true
                    }
                } catch (e: InterruptedException) {
                    // An interrupt in either sleep ends up here, and the steps after that sleep in
                    // the try block are skipped.
                    r.a("UXCam")
                } finally {
                    // session.j is cleared on every exit, including an interrupted sleep.
                    session.j = false
                }
            }
            23 -> {
                val fragment = target as TrackingSettingsFragment
                // The controller is found from the fragment, and navigateUp()'s boolean result is
                // not used here.
                FragmentNavigation.findNavController(fragment).navigateUp()
            }
            else -> {
                val intercom = target as Intercom
                Intercom.a(intercom)
            }
        }
    }
}
