package unnamed;

import com.telralia.remote.R;

/**
 * The attribute sets that the widgets read by position.
 */
public class Styleable {
    public static final int[] ItemTextEditext = R.styleable.ItemTextEditext;
}
