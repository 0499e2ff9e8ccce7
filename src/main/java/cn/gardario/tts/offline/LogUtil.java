/*
 * Forwards to android.util.Log: d takes the caller's tag, while e always logs under the fixed tag
 * USC.
 */
package cn.gardario.tts.offline;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "USC";

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
