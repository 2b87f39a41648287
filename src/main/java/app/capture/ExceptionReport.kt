package app.capture

import org.json.JSONArray
import org.json.JSONObject

/**
 * Encapsulates an exception
 */
class ExceptionReport(val throwable: Throwable) {

    /**
     * @return [JSONObject] valid JSON representation of the received [throwable].
     */
    fun toJson(): JSONObject {
        // A missing message becomes an empty reason string.
        val exception = CaughtException(
            throwable.javaClass.name,
            (throwable.message ?: ""),
            throwable.stackTrace.map { it.toString() }
        )
        val out = JSONObject()
        out.put("UnhandledExceptionName", exception.name)
        out.put("UnhandledExceptionReason", exception.reason)

        val callstack = JSONArray()
        for ((index, line) in exception.callStack.withIndex()) {
            callstack.put(line)
            //  Upper limit for callstackSymbols, to avoid huge callstacks
            if (index >= 99) {
                // Index 99 is the 100th frame, so at most 100 frames are kept, followed by this
                // marker.
                callstack.put("---BACKTRACE STOPPED AT 100 ENTRIES---")
                break
            }
        }
        out.put("UnhandledExceptionCallStack", callstack)
        return out
    }
}
