// Stand-ins for Google Play services' Tasks and TaskCompletionSource under facade names
// (play-services-tasks is not on the build's class path).
package tasks

object TaskResults {
    /**
     * Gives back the result itself, not a completed Task as Tasks.forResult does.
     */
    fun completed(result: Any?): Any? = result
}

class TaskSource<T> {
    var value: T? = null

    fun setResult(result: T?) {
        value = result
    }
}

class CompletionSource {
    var value: Any? = null
    var error: Exception? = null

    fun setResult(result: Any?) {
        value = result
    }

    fun setException(e: Exception) {
        error = e
    }
}
