package app.tracking

import java.util.concurrent.TimeUnit

object TimestampTracker: Tracker {
    override fun start() {}
    override fun stop() {}
    override fun clear() {}

    override fun currentTimestamp(): String {
        val millis = System.currentTimeMillis()
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)

        // The fraction is not zero-padded: 1500 ms gives "1.500", but 1005 ms gives "1.5".
        return "$seconds.${millis - TimeUnit.SECONDS.toMillis(seconds)}"
    }

    override fun getKey() {}
}
