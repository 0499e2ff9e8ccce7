/*
 * Drives one screen that either resets a forgotten password or changes the current one, with the
 * mode fixed in initData by the "ac_type" intent extra: "ac_forget" selects reset and any other
 * value selects change. The verify button asks the presenter to send a code. When startCountdown,
 * the SetPassWordView callback, runs, it sets codeSent and starts a 60-second countdown on that
 * button. The submit button checks fields in a fixed order, shows one toast and stops at the first
 * failure, then shows loading and calls resetPassword or changePassword. finishPage closes the
 * screen.
 */
package com.telralia.remote.ui.activity;

import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.wedget.ItemTextEditext;
import com.telralia.remote.wedget.RoundCornerButton;
import com.telralia.remote.wedget.TitleBar;

import unnamed.AppUtils;
import unnamed.SetPassWordPresenter;
import unnamed.SetPassWordView;
import unnamed.ToastUtil;
import unnamed.VerifyCodeCountDownTimer;

public class SetPassWordActivity extends BaseActivity<SetPassWordPresenter> implements SetPassWordView {

    @BindView(R.id.ite_code)
    public ItemTextEditext iteCode;
    @BindView(R.id.ite_pwd)
    public ItemTextEditext itePwd;
    @BindView(R.id.ite_new_pwd)
    public ItemTextEditext iteNewPwd;
    @BindView(R.id.ite_old_pwd)
    public ItemTextEditext iteOldPwd;
    @BindView(R.id.rcb_val)
    public RoundCornerButton rcbVal;
    @BindView(R.id.rcb_login)
    public RoundCornerButton rcbLogin;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.rl_code)
    public RelativeLayout rlCode;
    @BindView(R.id.ite_phone)
    public ItemTextEditext itePhone;

    /**
     * Compared against "ac_forget" in three places, so every other value, including a misspelled
     * one, takes the change-password branch.
     */
    public String acType;
    /**
     * Used only in change mode, where it is the phone for both the code request and
     * changePassword; forget mode reads itePhone instead.
     */
    public String phone;
    /**
     * Only startCountdown sets this to true and nothing resets it, so after one countdown has
     * started the "get code first" check never blocks again.
     */
    public boolean codeSent = false;   // 是否已获取验证码
    public VerifyCodeCountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pass_word;
    }

    @Override
    public void initData() {
        this.phone = getIntent().getStringExtra("phone");
        this.acType = getIntent().getStringExtra("ac_type");
        iteOldPwd.getEdiText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        itePwd.getEdiText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        iteNewPwd.getEdiText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Hiding iteOldPwd in forget mode matches onViewClicked, which reads the old password only
        // in the change branch.
        if (acType.equals("ac_forget")) {
            //忘记密码
            iteOldPwd.setVisibility(View.GONE);
            itePhone.setVisibility(View.VISIBLE);
            titleBar.setContentText("忘记密码");
        } else {
            //修改密码
            iteOldPwd.setVisibility(View.VISIBLE);
            itePhone.setVisibility(View.GONE);
            titleBar.setContentText("修改密码");
        }
    }

    @Override
    public void initView() {
        presenter = new SetPassWordPresenter();
    }

    @OnClick({R.id.rcb_val, R.id.rcb_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rcb_val:
                // This is read in both modes but used only in forget mode; change mode sends the
                // code to the intent phone.
                String phone_code = itePhone.getEdiText().getText().toString().trim();
                if (acType.equals("ac_forget")) {
                    if (TextUtils.isEmpty(phone_code)) {
                        ToastUtil.show("请输入手机号码");
                        return;
                    }
                    // Both modes pass 2 as the second argument, so the only difference between
                    // them is where the phone comes from.
                    presenter.sendVerifyCode(phone_code, 2);
                } else {
                    presenter.sendVerifyCode(phone, 2);
                }
                break;
            case R.id.rcb_login:
                if (acType.equals("ac_forget")) {
                    String phone = itePhone.getEdiText().getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.show("请输入手机号码");
                        return;
                    }
                    // Blocks submit until startCountdown has run at least once, even if the user
                    // typed a code without requesting one.
                    if (!codeSent) {
                        ToastUtil.show("请先获取验证码");
                        return;
                    }
                    String code = iteCode.getEdiText().getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.show("请先输入验证码");
                        return;
                    }
                    String new_pwd = itePwd.getEdiText().getText().toString().trim();
                    // itePwd holds the new password and iteNewPwd its confirmation, since
                    // checkNewPassword compares this value with iteNewPwd.
                    if (checkNewPassword(new_pwd)) {
                        showLoading();
                        presenter.resetPassword(phone, code, new_pwd);
                    }
                } else {
                    //修改密码
                    if (!codeSent) {
                        ToastUtil.show("请先获取验证码");
                        return;
                    }
                    String code = iteCode.getEdiText().getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.show("请先输入验证码");
                        return;
                    }

                    String old_pwd = iteOldPwd.getEdiText().getText().toString().trim();
                    String new_pwd = itePwd.getEdiText().getText().toString().trim();
                    // This check comes after the code checks, so if both the code and the old
                    // password are empty, the code toast appears first.
                    if (TextUtils.isEmpty(old_pwd)) {
                        ToastUtil.show("请输入初始密码");
                        return;
                    }

                    if (checkNewPassword(new_pwd)) {
                        showLoading();
                        // The argument order differs from resetPassword, because the code comes
                        // last here.
                        presenter.changePassword(phone, old_pwd, new_pwd, code);
                    }
                }
                break;
        }
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void startCountdown() {
        codeSent = true;
        // 重置密码页倒计时按钮
        timer = new VerifyCodeCountDownTimer(60 * 1000L, 1000L, rcbVal);
        timer.start();
    }

    @Override
    public void onDestroy() {
        // timer stays null until the first startCountdown, so the null check avoids cancelling
        // when no code was requested.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    /**
     * 校验新密码
     */
    public final boolean checkNewPassword(String new_pwd) {
        // Three checks run in order: empty, format, then match. For example, "abc123" with the
        // confirmation "abc124" reaches the third check only if the format check accepts it, and
        // then fails there with the mismatch toast.
        if (TextUtils.isEmpty(new_pwd)) {
            ToastUtil.show("请输入新密码");
            return false;
        }

        // Password format is judged by AppUtils.isValidUsername; the failure toast states the rule
        // as 6 to 15 letters or digits.
        if (!AppUtils.isValidUsername(new_pwd)) {
            ToastUtil.show("密码必须是6-15位字母或者数字");
            return false;
        }

        if (!new_pwd.equals(iteNewPwd.getEdiText().getText().toString().trim())) {
            ToastUtil.show("两次输入的密码不一致");
            return false;
        }
        return true;
    }

}
