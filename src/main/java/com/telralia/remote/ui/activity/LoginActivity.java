/*
 * Login screen that supports two modes on one input row: password login and SMS-code login,
 * switched by isPasswordLogin. Clicks on the views listed in @OnClick arrive in onViewClicked.
 * That method validates the phone number and then hands the request to the presenter. The
 * presenter calls back through the LoginView methods: startCountdown after a code is requested and
 * onLoginSuccess after a login. onLoginSuccess stores account data in PrefsHelper, and initData
 * reads it back on the next launch to prefill the fields.
 */
package com.telralia.remote.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.MainActivity;
import com.telralia.remote.R;
import com.telralia.remote.app.C;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.wedget.ItemTextEditext;
import com.telralia.remote.wedget.RoundCornerButton;

import unnamed.VerifyCodeCountDownTimer;
import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.PrefsHelper;
import unnamed.ToastUtil;
import unnamed.LoginView;
import unnamed.LoginPresenter;
import unnamed.OnBtnClickListener;
import unnamed.ConfirmDialog;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    /**
     * The view fields are written directly by LoginActivity_ViewBinding and nulled by its unbind.
     */
    @BindView(R.id.tv_choose)
    public TextView tvChoose;
    @BindView(R.id.ite_phone)
    public ItemTextEditext itePhone;
    @BindView(R.id.ite_pwd)
    public ItemTextEditext itePwd;
    @BindView(R.id.rcb_login)
    public RoundCornerButton rcbLogin;
    @BindView(R.id.iv_eyes)
    public ImageView ivEyes;
    @BindView(R.id.rcb_val)
    public RoundCornerButton rcbVal;
    @BindView(R.id.check)
    public CheckBox check;
    @BindView(R.id.remember_pwd)
    public LinearLayout rememberPwd;
    /**
     * True means the second row takes a password; false means it takes an SMS code. It starts in
     * password mode.
     */
    public boolean isPasswordLogin = true;
    /**
     * Despite the name, true means the password is masked (eye_close icon) and false means it is
     * shown in plain text.
     */
    public boolean isPasswordVisible = true;
    /**
     * Set by startCountdown and never reset, so after one code request, code login is allowed even
     * after switching modes back and forth.
     */
    public boolean isCodeSent = false;
    public VerifyCodeCountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // initData and the click handlers call presenter, so it must be assigned before them.
        presenter = new LoginPresenter();
    }

    @Override
    public void onLoginSuccess(ResultData resultData) {
        // The account is saved whatever the mode or checkbox state, so initData can prefill the
        // phone number next time.
        PrefsHelper.setAccount(itePhone.getEdiText().getText().toString().trim());
        if (check.isChecked() && isPasswordLogin) {
            // A password is kept only in password mode with the checkbox on. In code mode the
            // field holds an SMS code, which must not be saved as a password.
            PrefsHelper.setPassword(itePwd.getEdiText().getText().toString().trim());
        } else {
            //如果没有选择记住密码，则清空
            PrefsHelper.setPassword("");
        }
        PrefsHelper.setLoggedIn(true);
        PrefsHelper.setRealName(resultData.getName());
        PrefsHelper.setUserPhone(resultData.getMobilephone());
        presenter.saveUserData(resultData);
        ActivityNavigator.startForResult(0, this, MainActivity.class, null, null);
        // Finishing after starting MainActivity removes the login screen from the back stack.
        finish();
    }

    @Override
    public void initData() {
        itePhone.setText(PrefsHelper.getAccount());
        // A saved password also turns the checkbox on, so a later successful login keeps saving it
        // unless the user unchecks the box.
        if (!PrefsHelper.getPassword().equals("")) {
            itePwd.setText(PrefsHelper.getPassword());
            check.setChecked(true);
        }
        //判断是否退出登录
        if (getIntent().hasExtra("exit")) {
            // The "exit" extra only has to be present; its value is never read.
            presenter.logout();
        }
        //判断是否开启推送权限
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            ConfirmDialog dialog = new ConfirmDialog(this, "检测到您未打开通知权限，可能会影响您部分功能的使用", "温馨提示", "去设置", 0.7f, 0.3f);
            dialog.onCreateView();
            dialog.bindListeners();
            dialog.setCanceledOnTouchOutside(false);
            // The dialog can't be dismissed by a touch outside or by back, so the user must press
            // one of its two buttons.
            dialog.setCancelable(false);
            dialog.setMessage("检测到您未打开通知权限，可能会影响您部分功能的使用");
            dialog.setTitle("温馨提示");
            dialog.setConfirmText("去设置");
            dialog.show();
            // The first listener opens the system notification settings and then closes the
            // dialog; the second listener only closes it.
            dialog.setOnBtnClickListeners(new OnBtnClickListener() {
                @Override
                public void onBtnClick() {
                    openNotificationSettings();
                    dialog.dismiss();
                }
            }, new OnBtnClickListener() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            });
        }
        AppUtils.setStatusBarColor(this, R.color.main_color);
        itePhone.getEdiText().setInputType(InputType.TYPE_CLASS_PHONE);
        itePhone.getEdiText().setKeyListener(DigitsKeyListener.getInstance());
        itePhone.addLengthLimit();
        // The account is set again here, before the TextWatcher is attached below. Prefilling in
        // this order does not clear the restored password.
        itePhone.setText(PrefsHelper.getAccount());

        if (isPasswordLogin) {
            ivEyes.setImageResource(R.mipmap.eye_close);
            itePwd.getEdiText().setTransformationMethod(PasswordTransformationMethod.getInstance());//hide password
        }
        // From now on, any edit to the phone number (each typed or deleted character) empties the
        // password or code field.
        itePhone.getEdiText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                itePwd.getEdiText().setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void startCountdown() {
        isCodeSent = true;
        // Runs 60 000 ms in ticks of 1 000 ms, which gives 60 ticks, and drives the rcbVal button.
        countDownTimer = new VerifyCodeCountDownTimer(60 * 1000, 1000, rcbVal);
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancels a running countdown so it stops updating rcbVal after the screen is gone. The
        // field is null if no code was ever requested.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 验证手机号的有效性
     */
    public final boolean checkPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号码");
            return false;
        }
        if (!AppUtils.isValidPhone(phone)) {
            ToastUtil.show("输入手机号码格式不正确");
            return false;
        }
        return true;
    }

    @OnClick({R.id.iv_choose, R.id.tv_choose, R.id.remember_pwd, R.id.iv_eyes, R.id.tv_forget_pwd, R.id.tv_right, R.id.rcb_val, R.id.rcb_login})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_choose:
            case R.id.tv_choose:
                // The field is cleared on every switch, so a password never carries over as a code
                // or the other way round.
                itePwd.setText("");
                if (isPasswordLogin) {
                    tvChoose.setText("用密码登录");
                    isPasswordLogin = false;
                    itePwd.setTextLeft("验证码");
                    itePwd.setTextRight("请输入验证码");
                    rcbVal.setVisibility(View.VISIBLE);
                    //获取验证码的时候不显示
                    ivEyes.setVisibility(View.GONE);
                    // In code mode the eye toggle is hidden and the code is always shown in plain
                    // text.
                    itePwd.getEdiText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tvChoose.setText("用短信验证登录");
                    isPasswordLogin = true;
                    itePwd.setTextLeft(getString(R.string.password));
                    itePwd.setTextRight("请输入密码长度6-15位");
                    rcbVal.setVisibility(View.GONE);
                    ivEyes.setVisibility(View.VISIBLE);
                    // Going back to password mode restores the masking chosen earlier with the eye
                    // toggle.
                    if (!isPasswordVisible) {
                        itePwd.getEdiText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        itePwd.getEdiText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                }
                break;
            case R.id.iv_eyes:
                if (isPasswordVisible) {
                    ivEyes.setImageResource(R.mipmap.eye_open);
                    itePwd.getEdiText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());//show assword
                    isPasswordVisible = false;
                } else {
                    ivEyes.setImageResource(R.mipmap.eye_close);
                    itePwd.getEdiText().setTransformationMethod(PasswordTransformationMethod.getInstance());//hide password
                    isPasswordVisible = true;
                }
                // Moves the cursor to the end of the text after the transformation changes, so
                // typing continues after the last character.
                itePwd.getEdiText().setSelection(itePwd.getEdiText().getText().toString().length());
                break;
            case R.id.rcb_val:
                String phone = itePhone.getEdiText().getText().toString().trim();
                if (checkPhoneNumber(phone)) {
                    // Only a non-empty, valid phone number reaches the presenter; the countdown
                    // starts later, through startCountdown.
                    presenter.sendVerifyCode(phone, 1);
                }
                break;
            case R.id.rcb_login:
                String phoneNumber = itePhone.getEdiText().getText().toString().trim();
                if (checkPhoneNumber(phoneNumber)) {
                    if (isPasswordLogin) {
                        String password = itePwd.getEdiText().getText().toString().trim();
                        if (TextUtils.isEmpty(password)) {
                            ToastUtil.show("请输入密码");
                        } else if (!AppUtils.isValidUsername(password)) {
                            ToastUtil.show("密码必须是6-15位字母或者数字");
                        } else {
                            showLoading();
                            // The user name is stored before the request is sent, so it changes
                            // even if the login later fails.
                            PrefsHelper.setUserName(phoneNumber);
                            presenter.loginByPassword(phoneNumber, password, C.LOGIN_BY_PWD);
                        }
                    } else {
                        String yanzhengma = itePwd.getEdiText().getText().toString().trim();
                        // Code login is refused until at least one code has been requested in this
                        // activity's lifetime; see isCodeSent.
                        if (!isCodeSent) {
                            ToastUtil.show("请先获取验证码");
                        } else {
                            if (TextUtils.isEmpty(yanzhengma)) {
                                ToastUtil.show("请输入验证码");
                            } else {
                                showLoading();
                                PrefsHelper.setUserName(phoneNumber);
                                presenter.loginByCode(phoneNumber, yanzhengma);
                            }
                        }
                    }
                }
                break;
            case R.id.remember_pwd:
                // Tapping the whole remember-password row flips the checkbox.
                if (check.isChecked()) {
                    check.setChecked(false);
                } else {
                    check.setChecked(true);
                }
                break;
            case R.id.tv_forget_pwd:
                String phoneStr = itePhone.getEdiText().getText().toString().trim();
                Intent intent = new Intent(LoginActivity.this, SetPassWordActivity.class);
                // The current phone text (it may be empty) and the "ac_forget" type are passed so
                // SetPassWordActivity can start in its forgot-password mode.
                intent.putExtra("phone", phoneStr);
                intent.putExtra("ac_type", "ac_forget");
                ActivityNavigator.startActivity(this, intent);
                break;
            case R.id.tv_right:
                // Request code 0, with no extras, is the same code used to open MainActivity after
                // login.
                ActivityNavigator.startForResult(0, this, Register2Activity.class, null, null);
                break;
        }
    }

    /**
     * 跳转到全局通知设置
     */
    public final void openNotificationSettings() {
        Intent intent = new Intent();
        //链接到开启通知权限的界面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // Older versions have no per-app notification screen, so the general app details page
            // is opened for this package.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // NEW_TASK starts the settings screen as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
