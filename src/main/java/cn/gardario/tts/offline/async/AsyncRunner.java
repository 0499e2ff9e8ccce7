/*
 * Holds one task callback and its parameters and starts a fresh `BackgroundTask` on each
 * `execute`; the task sets the running flag while it works so callers can avoid starting twice.
 */
package cn.gardario.tts.offline.async;

/**
 * 管理后台异步任务
 * 
 */
public class AsyncRunner {
	public TaskCallback callback;
	private Object[] params;
	private boolean running = false;
	public BackgroundTask task = null;

	public AsyncRunner(TaskCallback callback) {
		this.callback = callback;
	}

	void setRunning(boolean running) {
		this.running = running;
	}

	public void cancelTask() {
		if (task != null) {
			task.clearCallback();
			task = null;
		}
	}

	public void execute() {
		cancelTask();
		task = new BackgroundTask(this, callback);
		// Nothing runs unless `setParams` was called first.
		if (params != null) {
			task.execute(params);
		}
	}

	public boolean isRunning() {
		return running;
	}

	public void setParams(Object... params) {
		this.params = params;
	}
}
