/*
 * Clickable span that opens the privacy policy page in WebViewActivity using the dialog's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telralia.remote.ui.activity.WebViewActivity;

public class PrivacyPolicySpan extends ConfirmDialog.LinkSpan {
    private final ConfirmDialog dialog;

    public PrivacyPolicySpan(ConfirmDialog dialog) {
        // LinkSpan is an inner class of ConfirmDialog, so its constructor needs the dialog as the
        // enclosing instance.
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        dialog.context.startActivity(new Intent(dialog.context, WebViewActivity.class).putExtra("title","隐私政策").putExtra("url",ApiManager.host() + "agree.html"));
    }
}
