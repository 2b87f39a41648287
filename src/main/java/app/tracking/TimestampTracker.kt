/*
 * Implements Tracker where only currentTimestamp does work. It returns the current epoch time in
 * seconds, with a millisecond fraction; the other calls do nothing.
 */
package app.tracking

import java.util.concurrent.TimeUnit

object TimestampTracker: Tracker {
    override fun start() {}
    override fun stop() {}
    override fun clear() {}

    override fun currentTimestamp(): String {
        val millis = System.currentTimeMillis()
        // Integer division drops the milliseconds, which are recovered below as the remainder.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)

        // The fraction is zero-padded to three digits: 1005 ms gives "1.005".
        return "$seconds.${"%03d".format(millis - TimeUnit.SECONDS.toMillis(seconds))}"
    }

    override fun getKey() {}
}
