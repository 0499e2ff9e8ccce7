package unnamed;

import android.app.Application;

/**
 * Last step of the application's start: builds the network layer once, so that the first
 * request does not pay for it.
 */
public class AppInitializer {
    public static void init(Application application) {
        ApiManager.getInstance();
    }
}
