/*
 * Drains pending ignores from a shared StateHolder into its ignored screens and maps each entry to
 * the current screen name. App-level excluded views and screens are added only on the first
 * refresh. A copy of the drained pending entries stays in ignoreBuffer.
 */
package app.capture

class IgnoreListTracker(val stateHolder: StateHolder) {

    var initialized = false
    var active = false
    val pendingList = ArrayList<String>()
    val excludedList = ArrayList<String>()
    val ignoreBuffer = ArrayList<String>()

    fun getScreenName(): String = stateHolder.screenName!!

    fun refreshIgnoreList() {
        val newIgnoredScreens = ArrayList<String>()

        newIgnoredScreens.addAll(stateHolder.pendingIgnores!!)

        val appLevelExcludes = ArrayList< String>() //this will have excluded views and excluded screens

        // Later calls skip this, so excludes are merged and mapped once per tracker.
        if (!initialized) {
            //Adding excluded views
            appLevelExcludes.addAll(stateHolder.excludedViews!!)
            //Adding excluded screens
            appLevelExcludes.addAll(stateHolder.excludedScreens!!)

            initialized = true
        }

        newIgnoredScreens.addAll(appLevelExcludes)
        if (newIgnoredScreens.size > 0) {
            stateHolder.ignoredScreens.addAll(newIgnoredScreens)
            for (s in newIgnoredScreens) {
                stateHolder.ignoreToScreen[s] = stateHolder.screenName
            }
        }
        // The buffer gets only the pending entries, not the excludes, and replaces its earlier
        // contents.
        ignoreBuffer.clear()
        ignoreBuffer.addAll(stateHolder.pendingIgnores!!)
        stateHolder.pendingIgnores!!.clear()
    }
}
