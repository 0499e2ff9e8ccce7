package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.contrarywind.view.WheelView;

/**
 * The settings of an OptionsPickerView, with their defaults.
 */
public class PickerOptions {
    public interface OnOptionsSelectListener {
        void a(int options1, int options2, int options3, View v);
    }

    public final Context P;
    /** Layout of the picker; e, when set, sets up a layout of one's own. */
    public int M = com.telralia.remote.R.layout.pickerview_options;
    public CustomLayoutHandler e;
    /** Called with the chosen positions on submit. */
    public OnOptionsSelectListener a;
    /** Called whenever a wheel turns (the view is null). */
    public OnOptionsSelectListener d;
    /** Labels after the items of the three wheels. */
    public String f, g, h;
    /** Positions shown first. */
    public int i, j, k;
    /** Horizontal text offsets of the three wheels. */
    public int l, m, n;
    /** Whether each wheel goes round. */
    public boolean o, p, q;
    /** Whether the linked wheels go back to their first item when the wheel before them turns. */
    public boolean r;
    /** Submit, cancel and title texts; empty takes the defaults. */
    public String Q, R, S;
    /** Colours: submit, cancel, title, wheels' background, title bar's background. */
    public int T = 0xFF1E6FD9, U = 0xFF666666, V = 0xFF333333, W = Color.WHITE, X = 0xFFF5F5F5;
    /** Text sizes (sp): buttons, title, wheels. */
    public int Y = 17, Z = 18, a0 = 18;
    /** Colours: items away from the centre, the centre item, the divider lines. */
    public int b0 = 0xFFA8A8A8, c0 = 0xFF2A2A2A, d0 = 0xFFD5D5D5;
    /** Row height as a multiple of the text size. */
    public float f0 = 1.8f;
    /** g0: centred dialog instead of a bottom sheet; h0: Back and a tap outside close it;
     *  i0: the label only beside the centre item. */
    public boolean g0, h0 = true, i0 = true;
    public Typeface j0 = Typeface.DEFAULT;
    public WheelView.DividerType k0 = WheelView.DividerType.FILL;

    public PickerOptions(Context context) {
        P = context;
    }
}
