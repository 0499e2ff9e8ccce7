package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * A handler on the activity's main thread, for the screen's delayed work.
 */
public class ActivityHandler extends Handler {
    public ActivityHandler(Activity activity) {
        super(activity.getMainLooper());
    }
}
