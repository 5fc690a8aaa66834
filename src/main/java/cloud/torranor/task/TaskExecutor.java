/*
 * Provides one shared background thread, through the static Companion, that runs submitted tasks
 * one at a time in submission order.
 */
package cloud.torranor.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Because it is single-threaded, a slow task delays every task queued after it, whoever
         * submitted them.
         */
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        /** Runs the task on the background thread, after the tasks given before it. */
        public void execute(Runnable task) {
            executor.execute(task);
        }
    }
}
