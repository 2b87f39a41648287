// Stand-in for Facebook's CrashShieldHandler under a facade name (the Facebook SDK is not
// available here): nothing is marked crashing.
package safety

object CrashShield {
    fun isObjectCrashing(type: Class<*>): Boolean = false

    fun handleThrowable(type: Class<*>, e: Throwable) {}
}
