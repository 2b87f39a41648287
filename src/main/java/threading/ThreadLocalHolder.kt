package threading

object ThreadLocalHolder {
    /**
     * JvmField exposes value to Java as a plain static field with no getter.
     */
    @JvmField
    val value: Int = 0

    /**
     * This runs once, on first access to the object.
     */
    init {
        // Creates four thread-locals; the array itself is not kept.
        val locals = Array(4) { ThreadLocal<Any?>() }
    }
}
