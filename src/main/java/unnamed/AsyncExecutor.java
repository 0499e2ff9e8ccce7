/*
 * Runs each submitted Task on one shared single-thread executor, so tasks run one at a time in the
 * order they were submitted.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncExecutor {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void submitTask(String packageName, boolean pushed, String taskId) {
        executor.execute(new Task(packageName, pushed, taskId));
    }

}
