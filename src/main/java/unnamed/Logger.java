/*
 * Writes the app's messages to Logcat under one tag, at info or debug level.
 */
package unnamed;

import android.util.Log;

public class Logger {
    private static final String TAG = "remote";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
