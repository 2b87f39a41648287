/*
 * Declares start, stop and clear calls with a string timestamp source; getKey returns Unit.
 */
package app.tracking

interface Tracker {
    fun start()
    fun stop()
    fun clear()
    fun currentTimestamp(): String
    fun getKey()
}
