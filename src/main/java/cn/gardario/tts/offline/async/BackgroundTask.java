/*
 * Wraps an `AsyncTask`: `onPreExecute` marks the runner running, `doInBackground` runs the
 * callback's `onRun` on a worker thread, and `onPostExecute` clears the flag and passes the result
 * to `onEnd` on the main thread.
 */
package cn.gardario.tts.offline.async;

import android.os.AsyncTask;

import cn.gardario.tts.offline.LogUtil;

/**
 * 后台任务<br>
 * 继承自AsyncTask
 * 
 */
class BackgroundTask extends AsyncTask<Object, Object, Object> {
	public TaskCallback callback;
	public final AsyncRunner runner;

	public BackgroundTask(AsyncRunner runner, TaskCallback callback) {
		this.runner = runner;
		this.callback = callback;
	}

	public void clearCallback() {
		this.callback = null;
	}

	@Override
	public Object doInBackground(Object... params) {
		LogUtil.e("USCAsyncTask:" + params);
		return this.callback.onRun(params);
	}

	@Override
	public void onPostExecute(Object object) {
		super.onPostExecute(object);
		this.runner.setRunning(false);
		this.callback.onEnd(object);
	}

	@Override
	public void onPreExecute() {
		this.runner.setRunning(true);
		super.onPreExecute();
	}
	
}
