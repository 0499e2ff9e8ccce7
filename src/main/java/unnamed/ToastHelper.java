/*
 * Shows a toast and cancels it once durationMs has passed, using the handler that HandlerHelper
 * gives for the context.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    /**
     * Shows msg for durationMs milliseconds.
     */
    public static void show(Context context, String msg, int durationMs) {
        // The long duration keeps the toast up; the delayed cancel posted below can end it sooner.
        final Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.show();
        HandlerHelper.getHandler(context).postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, durationMs);
    }
}
