/*
 * Checks EventThread's task ordering and its shutdown once idle, then the equality and user-agent
 * rules of the LibraryVersion classes.
 */
package libs

import executor.EventThread
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import libraryversion.DefaultUserAgentProvider
import libraryversion.LibraryInfo
import libraryversion.LibraryRegistry
import libraryversion.LibraryVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The event thread (engine.io) and the library version strings (Firebase). */
class RuntimePiecesTest {
    @Test
    fun eventThreadRunsNestedTasksInlineAndQueuedOnesAfter() {
        val log = Collections.synchronizedList(ArrayList<String>())
        val done = CountDownLatch(1)
        EventThread.execute {
            log.add("outer on " + Thread.currentThread().name)
            // This already runs on the event thread, so execute runs it at once, before end outer;
            // enqueue waits until the current task finishes.
            EventThread.execute { log.add("inner") }
            EventThread.enqueue { log.add("queued"); done.countDown() }
            log.add("end outer")
        }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("outer on EventThread", "inner", "end outer", "queued"), log)
        // The executor is released after the last task, on its own thread. The test therefore
        // polls for up to 5 s for it to become null and for the count to reach 0.
        val deadline = System.currentTimeMillis() + 5000
        while (EventThread.executorService != null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(null, EventThread.executorService)
        assertEquals(0, EventThread.taskCount)
    }

    @Test
    fun libraryVersionsFormTheUserAgent() {
        val core = LibraryVersion("fire-core", "20.0.0")
        assertEquals("LibraryVersion{libraryName=fire-core, version=20.0.0}", core.toString())
        val same = object : LibraryInfo() {
            override fun getLibraryName() = "fire-core"
            override fun getVersion() = "20.0.0"
        }
        // Equality goes by name and version, so any LibraryInfo with the same two values equals
        // core.
        assertTrue(core == same)
        assertEquals("Null libraryName", runCatching { LibraryVersion(null, "1") }.exceptionOrNull()?.message)

        val registry = LibraryRegistry()
        val agent = DefaultUserAgentProvider(linkedSetOf<LibraryInfo>(core, LibraryVersion("kotlin", "1.9")), registry)
        // Entries are name/version pairs joined by spaces in set order. The registry is read on
        // each call, so games/3, added later, shows up.
        assertEquals("fire-core/20.0.0 kotlin/1.9", agent.userAgent)
        registry.libraries.add(LibraryVersion("games", "3"))
        assertEquals("fire-core/20.0.0 kotlin/1.9 games/3", agent.userAgent)
    }
}
