/*
 * Declares the two outcomes a caller reports: onSuccess with a Glide Resource, or onFailure with
 * the Exception.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

public interface Callback {

    void onSuccess(Resource<?> result);
    void onFailure(Exception e);

}
