package unnamed;

import android.content.Context;
import android.os.Handler;

public class HandlerHelper {
    /**
     * A handler on the main thread.
     */
    public static Handler getHandler(Context context) {
        return new Handler(context.getMainLooper());
    }
}
