package unnamed;

import com.telralia.remote.R;

/**
 * The picker's default button texts.
 */
public final class StringRes {
    public static final int pickerview_submit = R.string.pickerview_submit;
    public static final int pickerview_cancel = R.string.pickerview_cancel;
}
