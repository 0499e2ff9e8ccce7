/*
 * Clickable span that opens the user agreement page in WebViewActivity using the dialog's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.telralia.remote.ui.activity.WebViewActivity;

public class UserAgreementSpan extends ConfirmDialog.LinkSpan {
    private final ConfirmDialog dialog;

    public UserAgreementSpan(ConfirmDialog dialog) {
        // LinkSpan is an inner class, so the dialog must be supplied as its enclosing instance.
        dialog.super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
      dialog.context.startActivity(new Intent(dialog.context,WebViewActivity.class).putExtra("title","用户协议").putExtra("url",ApiManager.host() + "registerSure.html"));
    }
}
