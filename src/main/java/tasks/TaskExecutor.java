package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's background tasks, one at a time, off the main thread.
 */
public final class TaskExecutor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    /**
     * One thread, so tasks run in the order submitted and never two at once.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(TaskWrapper task) {
        executor.execute(task);
    }
}
