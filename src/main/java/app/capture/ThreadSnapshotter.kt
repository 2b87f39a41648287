package app.capture

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ThreadSnapshotter {
    /**
     * Returns a describing structure for each thread in [Thread.getAllStackTraces].
     * @param currentThread The name of the thread whose top of stack is recorded.
     * @param onlyCurrent When true, only the current thread is returned once it is found.
     */
    fun snapshotThreads(
        currentThread: String,
        onlyCurrent: Boolean,
    ): JsonParsedThread {
        var threads = JSONArray()
        // Stays empty if no thread matches currentThread or the matching thread has no frames.
        var topOfStack = ""

        val stackTraceEntries = Thread.getAllStackTraces().entries
        for ((thread, stackTrace) in stackTraceEntries) {
            try {
                val isCurrentThread = thread.name == currentThread

                val threadJSON = JSONObject()
                threadJSON.put("title", thread.name)
                threadJSON.put("state", thread.state)

                val backtraceJSON = JSONArray()
                for (element in stackTrace) {
                    //Store top of stack only for the current thread
                    if (isCurrentThread && topOfStack.isEmpty()) {
                        // The isEmpty check keeps only the first element, the innermost frame, so
                        // later frames never overwrite it.
                        topOfStack = element.toString()
                    }
                    backtraceJSON.put(element.toString())
                }
                threadJSON.put("backtrace", backtraceJSON)

                // On a match with onlyCurrent, the threads gathered earlier are dropped and the
                // loop ends.
                if (isCurrentThread && onlyCurrent) {
                    // Only the current thread is wanted, no need to check any other thread
                    threads = JSONArray().put(threadJSON)
                    break
                } else {
                    threads.put(threadJSON)
                }
            } catch (e: JSONException) {
                // A thread that fails to serialize is left out, and the loop goes on with the next
                // one.
                e.printStackTrace()
            }
        }

        return JsonParsedThread(threads, topOfStack)
    }
}
