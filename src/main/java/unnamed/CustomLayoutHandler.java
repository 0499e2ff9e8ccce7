package unnamed;

import android.view.View;

/**
 * Sets up a picker layout of one's own, which then gets none of the default wiring.
 */
public interface CustomLayoutHandler {
    void onLayoutInflated(View view);
}
