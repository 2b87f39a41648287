/*
 * Carries snapshotThreads' result: the thread JSON array plus the current thread's first frame.
 */
package app.capture

import org.json.JSONArray

data class JsonParsedThread(
    val threads: JSONArray,
    val topOfStack: String,
)
