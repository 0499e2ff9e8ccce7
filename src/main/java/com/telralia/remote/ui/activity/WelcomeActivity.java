package com.telralia.remote.ui.activity;

import android.content.Intent;

import com.telralia.remote.MainActivity;
import com.telralia.remote.R;
import com.telralia.remote.app.HtApplication;
import com.telralia.remote.base.BaseActivity;

import unnamed.ConfirmDialog;
import unnamed.PrefsHelper;

/**
 * Splash: on the first start it asks for agreement to the user agreement and the privacy policy,
 * then opens the main screen when logged in, else the login screen.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        if (PrefsHelper.isPrivacyAgreed()) {
            enter();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this,
                "欢迎使用远程会见！请您仔细阅读《用户协议》和《隐私政策》，同意后开始使用我们的服务。",
                "用户协议和隐私政策", "同意", "不同意", 0.8f, 0.4f);
        dialog.setCancelable(false);
        dialog.setOnBtnClickListeners(() -> {
            PrefsHelper.setPrivacyAgreed(true);
            dialog.dismiss();
            enter();
        }, () -> HtApplication.getInstance().exitApp());
        dialog.show();
    }

    private void enter() {
        startActivity(new Intent(this, PrefsHelper.isLoggedIn() ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
