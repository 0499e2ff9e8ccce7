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
 * when o() says so. The subclass fills the container b.
 */
public abstract class BasePickerView {
    public final Context context;
    public PickerOptions e;
    public ViewGroup b;
    /** The view handed to the select listener. */
    public View m;
    public Dialog dialog;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * True for the centred dialog form.
     */
    public abstract boolean o();

    /**
     * The window.
     */
    public void r() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * The container that the picker's layout goes into.
     */
    public void n() {
        b = new FrameLayout(context);
        dialog.setContentView(b);
    }

    /**
     * The sheet slides in from below.
     */
    public void l() {
        if (!o()) {
            dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        }
    }

    /**
     * Full width at the bottom, or centred.
     */
    public void m() {
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(o() ? Gravity.CENTER : Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Whether Back or a tap outside closes the picker.
     */
    public void t(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public View i(int id) {
        return b.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    public void f() {
        dialog.dismiss();
    }
}
