// Stand-ins for Room's invalidation tracker and query logger under facade names (Room is not on
// the build's class path): the fields the merged dispatchers touch.
package database

class TableTracker(tableCount: Int = 0) {
    class ObservedTables(count: Int) {
        var triggerStates = BooleanArray(count)
        var needsSync = false
    }

    val lock = Any()
    var initialized = false
    val observedTables = ObservedTables(tableCount)
}

class QueryLogger
