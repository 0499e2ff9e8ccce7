/*
 * Shows a short toast from the application context, so callers need no Activity.
 */
package unnamed;

import android.widget.Toast;

import com.telralia.remote.app.HtApplication;

public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(HtApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
