package unnamed;

/**
 * A task that AsyncExecutor runs; it holds its three values and does no work.
 */
public class Task implements Runnable {

    public final String packageName;
    public final boolean pushed;
    public final String taskId;

    public Task(String packageName, boolean pushed, String taskId) {
        this.packageName = packageName;
        this.pushed = pushed;
        this.taskId = taskId;
    }

    @Override
    public void run() {
    }
}
