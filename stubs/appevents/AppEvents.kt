// Stand-ins for Facebook's AppEventQueue and AppEventsLoggerImpl under facade names (the Facebook
// SDK is not available here): the members the merged dispatcher uses; nothing is sent.
package appevents

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.FlushReason
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

object EventQueue {
    class SessionEvents(val events: MutableList<AppEvent> = ArrayList()) {
        fun addEvent(event: AppEvent) {
            events.add(event)
        }
    }
    class EventStore(private val sessions: MutableMap<AccessTokenAppIdPair, SessionEvents> = HashMap()) {
        fun eventsFor(pair: AccessTokenAppIdPair): SessionEvents? = sessions.getOrPut(pair) { SessionEvents() }

        fun eventCount(): Int = sessions.values.sumOf { it.events.size }
    }

    val eventStore = EventStore()
    var flushThreshold = 100
    var scheduledFlush: ScheduledFuture<*>? = null
    val executor: ScheduledExecutorService by lazy { Executors.newSingleThreadScheduledExecutor() }
    /**
     * This only clears the future, while Facebook's also flushes with TIMER unless the flush
     * behavior is EXPLICIT_ONLY.
     */
    val flushRunnable = Runnable { scheduledFlush = null }

    fun flush(reason: FlushReason) {}
}

object EventsLoggerImpl {
    object Settings {
        /**
         * This always gives AUTO, while Facebook's gives the behavior that was set.
         */
        fun flushBehavior() = AppEventsLogger.FlushBehavior.AUTO
    }
}
