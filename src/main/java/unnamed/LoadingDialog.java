/*
 * A dialog with a spinning ring and a message, shown while a request runs; show starts the ring's
 * animation and dismiss stops it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.telralia.remote.R;
import com.telralia.remote.wedget.HTCircularRing;

/**
 * The turning ring with a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    public final HTCircularRing ring;

    public LoadingDialog(Context context, String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // A transparent window so only the layout's own shape shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // An outside touch leaves it open, while Back still closes it since cancelable is
        // untouched.
        setCanceledOnTouchOutside(false);
        ring = findViewById(R.id.loading_ring);
        ((TextView) findViewById(R.id.loading_text)).setText(msg);
    }

    @Override
    public void show() {
        super.show();
        // The animation starts only after the window is up.
        ring.startAnimation();
    }

    @Override
    public void dismiss() {
        ring.stopAnimation();
        super.dismiss();
    }
}
