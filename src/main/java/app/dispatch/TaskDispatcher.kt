/*
 * Runs one deferred action chosen by an integer kind, as a Runnable. The constructor only stores a
 * target, a kind and an argument, and run() picks the matching private method. That method casts
 * target and argument to the types it needs and performs one call chain. The dispatcher keeps no
 * state beyond these three values, so each call to run() repeats the same action. If target or
 * argument does not match the types for the kind, the action throws ClassCastException, which
 * escapes run() unless that action catches Throwable.
 */
package app.dispatch

import android.app.job.JobParameters
import android.app.job.JobService
import android.graphics.Bitmap
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import fragment.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentManager
import fragment.SpecialEffectsController
import appevents.EventQueue
import appevents.EventsLoggerImpl
import com.facebook.AccessToken
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.FlushReason
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.x_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.material.datepicker.a0_2
import com.google.android.material.datepicker.e0_2
import com.google.android.material.textfield.TextInputLayout
import com.uxcam.internals.bk_2
import com.uxcam.screenaction.tracker.ScreenActionTracker
import capture.CaptureFlags
import capture.CaptureTask
import components.DeferredSet
import concurrent.CallbackFuture
import core.Components
import safety.CrashShield
import database.QueryLogger
import decoder.DecoderStats
import gg.beltaza.R
import gg.beltaza.presentation.my_orders.MyOrdersFragment
import indexing.ViewTreeIndexer
import inject.Provider
import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding
import io.intercom.android.sdk.helpcenter.articles.`ArticleFragment$renderContent$1$2`
import io.intercom.android.sdk.helpcenter.webview.HelpCenterWebViewInterface
import io.intercom.android.sdk.overlay.OverlayPresenter
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import media.MediaLog
import model.EventRecord
import orders.OrderFilter
import provider.StorageProvider
import queue.WorkQueue
import sdk.SdkConfig
import tasks.CompletionSource
import util.Utility
import video.VideoEventListener

/**
 * target and argument are untyped, so a wrong pair for a kind is only detected when run() casts
 * them, not at construction.
 */
class TaskDispatcher(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Runnable {

    @Suppress("SwallowedException")
    override fun run() {
        // Any kind without its own branch, including negative values, runs attachOverlay.
        when (kind) {
            0 -> tagMotionViews()
            1 -> completeTransition()
            2 -> logQuery()
            3 -> addAppEvent()
            4 -> sendViewTree()
            5 -> finishJob()
            6 -> deliverPlayerMessage()
            7 -> forwardMediaPeriodEvent()
            8 -> reportAudioError()
            9 -> acquireDrmSession()
            10 -> runQueueEntry()
            11 -> reportDecoderCounters()
            12 -> showDateFormatError()
            13 -> addDeferredProvider()
            14 -> completeFuture()
            // Kind 15 has no branch of its own, so it reaches attachOverlay.
            16 -> completeMessagingTask()
            17 -> captureFrame()
            18 -> filterOrders()
            19 -> renderArticle()
            20 -> handleHelpCenterMessage()
            else -> attachOverlay()
        }
    }

    /**
     * If p is not -1, each view gets System.nanoTime() under tag key p; then, if q is not -1, each
     * view's tag under key q is cleared. If p and q are the same key, the clear runs last and the
     * views end up with a null tag.
     */
    private fun tagMotionViews() {
        val controller = target as androidx.constraintlayout.motion.widget.c_2
        val views = argument as Array<View>
        if (controller.p != -1) {
            for (view in views) {
                view.setTag(controller.p, System.nanoTime())
            }
        }
        if (controller.q != -1) {
            for (view in views) {
                view.setTag(controller.q, null)
            }
        }
    }

    /**
     * a() is called before the optional verbose log, so the message is written only after a() has
     * returned.
     */
    private fun completeTransition() {
        val transitionInfo = target as DefaultSpecialEffectsController.c_2
        val operation = argument as SpecialEffectsController.Operation
        transitionInfo.a()
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Transition for operation $operation has completed")
        }
    }

    private fun logQuery() {
        // These casts run before the throw, so a wrong target or argument type shows up as
        // ClassCastException rather than NullPointerException.
        target as QueryLogger
        argument as String
        // Always fails with a NullPointerException.
        throw NullPointerException()
    }

    /**
     * Nothing runs while CrashShield marks EventQueue as crashing, and any Throwable is passed to
     * CrashShield instead of leaving run().
     */
    private fun addAppEvent() {
        val pair = target as AccessTokenAppIdPair
        val event = argument as AppEvent
        if (!CrashShield.isObjectCrashing(EventQueue::class.java)) {
            try {
                val store = EventQueue.eventStore
                synchronized(store) {
                    // The lock makes the lookup and the add one step for threads sharing the
                    // store, and the safe call skips the add when eventsFor returns null.
                    store.eventsFor(pair)?.addEvent(event)
                }
                // An immediate flush needs both a behavior other than EXPLICIT_ONLY and a count
                // strictly above flushThreshold; for example, with a threshold of 100 the flush
                // happens once 101 events are stored.
                if (EventsLoggerImpl.Settings.flushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY &&
                    EventQueue.eventStore.eventCount() > EventQueue.flushThreshold
                ) {
                    EventQueue.flush(FlushReason.EVENT_THRESHOLD)
                } else if (EventQueue.scheduledFlush == null) {
                    EventQueue.scheduledFlush =
                        EventQueue.executor.schedule(EventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(EventQueue::class.java, e)
            }
        }
    }

    /**
     * Hashes the UTF-8 bytes of the string with MD5 and sends a request built from the string, the
     * token and the app id, unless the hash equals lastTreeHash.
     */
    private fun sendViewTree() {
        val value = target as String
        val indexer = argument as ViewTreeIndexer
        if (!CrashShield.isObjectCrashing(ViewTreeIndexer::class.java)) {
            try {
                val bytes = value.toByteArray(Charsets.UTF_8)
                val hash = Utility.hash("MD5", bytes)
                val token = AccessToken.b_2.b()
                // A null hash never counts as a match, so the request is sent whenever hashing
                // returns null.
                if (hash == null || hash != indexer.lastTreeHash) {
                    indexer.sendRequest(ViewTreeIndexer.Requests.build(value, token, SdkConfig.appId()), hash)
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(ViewTreeIndexer::class.java, e)
            }
        }
    }

    private fun finishJob() {
        val service: JobService = target as JobInfoSchedulerService
        val params = argument as JobParameters
        // Passing false tells JobScheduler that the job does not need to be rescheduled.
        service.jobFinished(params, false)
    }

    /**
     * The finally block calls message.b(true) whether or not q throws.
     */
    private fun deliverPlayerMessage() {
        target as com.google.android.exoplayer2.m_2
        val message = argument as x_2
        try {
            // The empty block only enters and leaves the message's monitor, so this thread waits
            // while another thread holds that lock.
            synchronized(message) {}
            try {
                message.a.q(message.d, message.e)
            } finally {
                message.b(true)
            }
        } catch (e: ExoPlaybackException) {
            MediaLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            throw RuntimeException(e)
        }
    }

    private fun forwardMediaPeriodEvent() {
        val listener = target as com.google.android.exoplayer2.t_2.a_2
        // The Pair must hold an Int first and a b_2 second; they are passed to X in that order.
        val block = argument as Pair<*, *>
        listener.`this$0`.h.X(block.first as Int, block.second as com.google.android.exoplayer2.source.i_2.b_2)
    }

    private fun reportAudioError() {
        val invoker = target as com.google.android.exoplayer2.audio.b_2.a_2
        val error = argument as Exception
        invoker.b.p(error)
    }

    private fun acquireDrmSession() {
        val sessionManager = target as DefaultDrmSessionManager.c_2
        val event = argument as com.google.android.exoplayer2.n_2
        val manager: DefaultDrmSessionManager = sessionManager.`this$0`
        // Nothing happens when manager.p is 0 or sessionManager.c is true. Otherwise t!! throws
        // NullPointerException if t is still null.
        if (manager.p != 0 && !sessionManager.c) {
            val looper: Looper = manager.t!!
            sessionManager.b = manager.g(looper, sessionManager.a, event, false)
            manager.n.add(sessionManager)
        }
    }

    private fun runQueueEntry() {
        // The cast still runs before the throw, so a wrong target type throws ClassCastException.
        target as WorkQueue.Entry
        // Always fails with a NullPointerException.
        throw NullPointerException()
    }

    private fun reportDecoderCounters() {
        val callback = target as VideoEventListener.Dispatcher
        val result = argument as DecoderStats
        // As in deliverPlayerMessage, the empty block waits on result's lock before the stats
        // reach the listener.
        synchronized(result) {}
        val listener = callback.listener
        listener.onDecoderCounters(result)
    }

    /**
     * The error text has three lines: the invalid-format message, the expected pattern, and an
     * example date formatted by view.b.
     */
    private fun showDateFormatError() {
        val view = target as com.google.android.material.datepicker.d_2
        val value = argument as String
        val inputLayout: TextInputLayout = view.a
        val context = inputLayout.getContext()
        val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
        val format = String.format(
            context.getString(R.string.mtrl_picker_invalid_format_use),
            value.replace(' ', '\u00a0'),
        )
        val example = context.getString(R.string.mtrl_picker_invalid_format_example)
        val dateFormat = view.b.format(Date(e0_2.d().getTimeInMillis())).replace(' ', '\u00a0')

        inputLayout.setError("$invalidFormat\n$format\n" + String.format(example, dateFormat))
        // The same object is cast to a0_2, which throws if it is not also an a0_2. h's current
        // error is then copied into i.a before g.a() is called.
        val holder = view as a0_2
        holder.i.a = holder.h.getError()
        holder.g.a()
    }

    private fun addDeferredProvider() {
        val listener = target as DeferredSet
        val task = argument as Provider
        // While values is null, providers are queued in pendingProviders. Once values exists,
        // get() is called at once, still holding the lock, and its result is added.
        synchronized(listener) {
            val options = listener.values
            if (options == null) {
                listener.pendingProviders.add(task)
            } else {
                options.add(task.get())
            }
        }
    }

    /**
     * The callable runs on the current thread. Both the set and setException paths cast the
     * completer to CompleterImpl, and an Error from call() is not caught.
     */
    private fun completeFuture() {
        val callable = target as Callable<*>
        val callback = argument as CallbackFuture.Completer
        try {
            val res = callable.call()
            (callback as CallbackFuture.CompleterImpl).`this$0`.set(res)
        } catch (e: Exception) {
            (callback as CallbackFuture.CompleterImpl).`this$0`.setException(e)
        }
    }

    /**
     * An Exception from a() or from setResult itself is passed to setException.
     */
    private fun completeMessagingTask() {
        val listener = target as com.google.firebase.messaging.n_2
        val source = argument as CompletionSource
        try {
            source.setResult(listener.a())
        } catch (e: Exception) {
            source.setException(e)
        }
    }

    /**
     * Nothing happens unless b4_2.d is true. The method can store a copy of the last frame, run
     * screen-action tracking, and record the event.
     */
    private fun captureFrame() {
        target as CaptureTask
        val record = argument as EventRecord
        if (b4_2.d) {
            val settings = Components.shared().settings
            if (settings.captureEnabled) {
                val bitmap: Bitmap? = Components.shared().frameState().lastFrame
                if (bitmap != null && settings.storeFrames && !settings.framesSuppressed) {
                    // bk_2.G is created on first use from the shared Components and
                    // StorageProvider, and either of those is created first if it is absent.
                    if (bk_2.G == null) {
                        if (Components.instance == null) {
                            Components.instance = Components()
                        }
                        val components = Components.instance!!
                        if (StorageProvider.instance == null) {
                            StorageProvider.instance = StorageProvider()
                        }
                        val storage = StorageProvider.instance!!
                        bk_2.G = bk_2(components, storage)
                    }
                    val frameBuffer = bk_2.G!!
                    // copy(config, false) passes a new immutable bitmap, so later drawing into
                    // lastFrame does not change the stored frame.
                    frameBuffer.a.a().a(bitmap.copy(bitmap.config, false))
                    if (bk_2.G == null) {
                        if (Components.instance == null) {
                            Components.instance = Components()
                        }
                        val components = Components.instance!!
                        if (StorageProvider.instance == null) {
                            StorageProvider.instance = StorageProvider()
                        }
                        val storage = StorageProvider.instance!!
                        bk_2.G = bk_2(components, storage)
                    }
                    val frameBufferAgain = bk_2.G!!
                    frameBufferAgain.a.a().a.size
                }
            }
            // A new ScreenActionTracker is built on every call, using the name from a_2.i and the
            // storage's action store.
            if (CaptureFlags.actionTrackingEnabled) {
                val trackerName = com.uxcam.a_2.i
                if (StorageProvider.instance == null) {
                    StorageProvider.instance = StorageProvider()
                }
                val storage = StorageProvider.instance!!
                val actionStore = storage.actionStore()
                ScreenActionTracker(trackerName, actionStore).d()
            }
            if (com.uxcam.internals.k_2.m) {
                com.uxcam.internals.k_2.c(record)
            } else {
                // While k_2.m is false, every call with a non-null list increments eventCount,
                // even if the record is skipped; for example, with 10 entries the count rises but
                // c(record) is not called. With a null list, nothing changes.
                val pending = com.uxcam.internals.k_2.f
                if (pending != null) {
                    val size = pending.size
                    val counters = Components.shared().settings
                    counters.eventCount = counters.eventCount + 1
                    if (size < 10) {
                        com.uxcam.internals.k_2.c(record)
                    }
                }
            }
        }
    }

    private fun filterOrders() {
        val activity = target as MyOrdersFragment
        val model = argument as OrderFilter
        // The fragment and the filter are passed to the static onFilterClick in that order.
        MyOrdersFragment.onFilterClick(activity, model)
    }

    private fun renderArticle() {
        val binding = target as IntercomFragmentHelpCenterArticleBinding
        val fragment = argument as `ArticleFragment$renderContent$1$2`
        // The binding is passed first and the content object second to the static a.
        `ArticleFragment$renderContent$1$2`.a(binding, fragment)
    }

    private fun handleHelpCenterMessage() {
        val bridge = target as HelpCenterWebViewInterface
        val message = argument as Map<*, *>
        // The bridge and the message map go to the static b, and the map's key and value types are
        // not checked here.
        HelpCenterWebViewInterface.b(bridge, message)
    }

    private fun attachOverlay() {
        val presenter = target as OverlayPresenter
        val parentView = argument as ViewGroup
        // The presenter and the parent ViewGroup go to the static d; any unlisted kind ends here,
        // so its target must be an OverlayPresenter.
        OverlayPresenter.d(presenter, parentView)
    }
}
