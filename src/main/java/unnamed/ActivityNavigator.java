package unnamed;

import android.app.Activity;
import android.content.Intent;

public class ActivityNavigator {
    /**
     * Opens cls for result requestCode, with key -> value as an extra when key is not null.
     */
    public static void startForResult(int requestCode, Activity activity, Class<?> cls, String key, String value) {
        Intent intent = new Intent(activity, cls);
        if (key != null) {
            intent.putExtra(key, value);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
