package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A picker shown in its own window: a sheet at the bottom of the screen, or a centred dialog
 * when isDialog() says so. The subclass fills the container contentContainer.
 */
public abstract class BasePickerView {
    public final Context context;
    public PickerOptions mPickerOptions;
    public ViewGroup contentContainer;
    /** The view handed to the select listener. */
    public View clickView;
    public Dialog dialog;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * True for the centred dialog form.
     */
    public abstract boolean isDialog();

    /**
     * The window.
     */
    public void createDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * The container that the picker's layout goes into.
     */
    public void initViews() {
        contentContainer = new FrameLayout(context);
        dialog.setContentView(contentContainer);
    }

    /**
     * The sheet slides in from below.
     */
    public void initAnim() {
        if (!isDialog()) {
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        }
    }

    /**
     * Full width at the bottom, or centred.
     */
    public void initWindow() {
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(isDialog() ? Gravity.CENTER : Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Whether Back or a tap outside closes the picker.
     */
    public void setOutSideCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
