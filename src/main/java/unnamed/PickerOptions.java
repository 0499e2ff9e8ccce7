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
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public final Context context;
    /** Layout of the picker; customListener, when set, sets up a layout of one's own. */
    public int layoutRes = com.telralia.remote.R.layout.pickerview_options;
    public CustomLayoutHandler customListener;
    /** Called with the chosen positions on submit. */
    public OnOptionsSelectListener optionsSelectListener;
    /** Called whenever a wheel turns (the view is null). */
    public OnOptionsSelectListener optionsSelectChangeListener;
    /** Labels after the items of the three wheels. */
    public String label1, label2, label3;
    /** Positions shown first. */
    public int option1, option2, option3;
    /** Horizontal text offsets of the three wheels. */
    public int x_offset_one, x_offset_two, x_offset_three;
    /** Whether each wheel goes round. */
    public boolean cyclic1, cyclic2, cyclic3;
    /** Whether the linked wheels go back to their first item when the wheel before them turns. */
    public boolean isRestoreItem;
    /** Submit, cancel and title texts; empty takes the defaults. */
    public String textContentConfirm, textContentCancel, textContentTitle;
    /** Colours: submit, cancel, title, wheels' background, title bar's background. */
    public int textColorConfirm = 0xFF1E6FD9, textColorCancel = 0xFF666666, textColorTitle = 0xFF333333,
            bgColorWheel = Color.WHITE, bgColorTitle = 0xFFF5F5F5;
    /** Text sizes (sp): buttons, title, wheels. */
    public int textSizeSubmitCancel = 17, textSizeTitle = 18, textSizeContent = 18;
    /** Colours: items away from the centre, the centre item, the divider lines. */
    public int textColorOut = 0xFFA8A8A8, textColorCenter = 0xFF2A2A2A, dividerColor = 0xFFD5D5D5;
    /** Row height as a multiple of the text size. */
    public float lineSpacingMultiplier = 1.8f;
    /** isDialog: centred dialog instead of a bottom sheet; cancelable: Back and a tap outside close it;
     *  isCenterLabel: the label only beside the centre item. */
    public boolean isDialog, cancelable = true, isCenterLabel = true;
    public Typeface font = Typeface.DEFAULT;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
