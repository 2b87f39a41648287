// Stand-in for an SDK uploader type under a shrunk package (not available here).
package z8

class Uploader {
    class Event
}
