package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog whose view and listeners its subclass builds; they are set up when it is first shown.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void bindListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
        bindListeners();
    }

    /**
     * The window's width as this share of the screen's.
     */
    public void setWidthRatio(float ratio) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (screen().widthPixels * ratio);
        getWindow().setAttributes(params);
    }

    public void setHeightRatio(float ratio) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = (int) (screen().heightPixels * ratio);
        getWindow().setAttributes(params);
    }

    private DisplayMetrics screen() {
        return getContext().getResources().getDisplayMetrics();
    }
}
