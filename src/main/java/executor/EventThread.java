package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * All queued tasks share one single-thread executor; it is shut down when taskCount reaches zero
 * and rebuilt on the next enqueue.
 */
public final class EventThread extends Thread {

public static EventThread currentThread;

public EventThread(Runnable runnable) {
    super(runnable);
}

public static void enqueue(final Runnable runnable) {
    Executor executor;
    synchronized (EventThread.class) {
        // Counting before execute, under the class lock, keeps the executor alive until this
        // task's finally block runs.
        taskCount++;
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor(threadFactory);
        }
        executor = executorService;
    }
    executor.execute(
            new Runnable() {
                @Override
                public void run() {
                    try {
                        runnable.run();
                    } catch (Throwable t) {
                        logger.log(Level.SEVERE, "Task threw exception", t);
                        // The throwable is rethrown after logging; the finally block still
                        // decrements the count.
                        throw t;
                    } finally {
                        synchronized (EventThread.class) {
                            // The last pending task shuts the executor down and clears
                            // currentThread, so any later call enqueues afresh.
                            if (--taskCount == 0) {
                                executorService.shutdown();
                                executorService = null;
                                currentThread = null;
                            }
                        }
                    }
                }
            });
}

/**
 * Executes a runnable in an event thread, or enqueues it to be executed in an existing event
 * thread.
 *
 * <p>This method is safe for reentrant calls.
 *
 * @param runnable a runnable that must be executed. It will be run in the same thread, but not
 *     necessarily in a synchronous way.
 */
public static void execute(Runnable runnable) {
    // Calls made on the event thread run inline, so a nested execute never waits behind the task
    // that made it.
    if (Thread.currentThread() == currentThread) {
        runnable.run();
    } else {
        enqueue(runnable);
    }
}

public static ExecutorService executorService;

public static int taskCount = 0;

public static final Logger logger = Logger.getLogger(EventThread.class.getName());

public static final EventThreadFactory threadFactory = new EventThreadFactory();

private static final class EventThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        // currentThread is set when the executor creates its thread, before that thread runs any
        // task.
        EventThread.currentThread = new EventThread(runnable);
        EventThread.currentThread.setName("EventThread");

        // The event thread inherits the daemon status of the thread that creates it.
        EventThread.currentThread.setDaemon(Thread.currentThread().isDaemon());
        return EventThread.currentThread;
    }
}
}
