// Stand-in for ExoPlayer's DefaultAnalyticsCollector under a facade name (ExoPlayer is not on the
// build's class path): the members the merged dispatcher calls.
package analytics

class AnalyticsCollector {
    class Listeners {
        fun release() {}
    }

    val listeners = Listeners()

    fun generateCurrentEventTime(): Any = Any()

    /**
     * Does nothing here; ExoPlayer's collector sends the event to its listeners.
     */
    fun sendEvent(eventTime: Any, eventId: Int, event: Any) {}
}
