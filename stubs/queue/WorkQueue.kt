// Stand-in for a work-queue entry type under a facade name (its origin SDK is not available here).
package queue

class WorkQueue {
    class Entry
}
