/*
 * Receives each new value of type T through onChanged, where the value may be null.
 */
package unnamed;

import android.support.annotation.Nullable;

public interface ChangeObserver<T> {
    void onChanged(@Nullable T value);
}
