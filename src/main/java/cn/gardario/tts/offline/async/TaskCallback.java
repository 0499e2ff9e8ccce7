/*
 * Params and result are untyped Objects, so implementers cast them themselves.
 */
package cn.gardario.tts.offline.async;

/**
 * 后台任务回调：onRun 在后台线程执行，onEnd 在主线程收到其结果
 */
public interface TaskCallback {
	Object onRun(Object... params);

	void onEnd(Object result);
}
