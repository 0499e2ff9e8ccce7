/*
 * Runs the first step of a multi-page registration. It reads the applicant's name, ID card number,
 * phone, optional verification code and a password typed twice, checks them in a fixed order, and
 * fills a Command.RegisterCmd. The presenter calls back into it through setCodeVisibility,
 * startCountDown and moveToNextStep. submitRegisterForm must run before moveToNextStep, because it
 * stores the pager, step indicator views, callback and command that moveToNextStep then uses.
 * codeFlag and codeSent are set by the presenter callbacks and decide whether a verification code
 * is demanded at submit time.
 */
package com.telralia.remote.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseFragment;
import com.telralia.remote.net.Command;
import com.telralia.remote.ui.activity.Register2Activity;
import com.telralia.remote.ui.activity.WebViewActivity;
import com.telralia.remote.wedget.ItemTextEditext;
import com.telralia.remote.wedget.RoundCornerButton;

import unnamed.ApiManager;
import unnamed.AppUtils;
import unnamed.Register1Presenter;
import unnamed.Register1View;
import unnamed.ToastUtil;
import unnamed.VerifyCodeCountDownTimer;

public class Register1Fragment extends BaseFragment<Register1Presenter> implements Register1View {
    @BindView(R.id.ite_name)
    public ItemTextEditext iteName;
    @BindView(R.id.rl_code)
    public RelativeLayout rlCode;
    @BindView(R.id.ite_id_card)
    public ItemTextEditext iteIdCard;
    @BindView(R.id.ite_phone)
    public ItemTextEditext itePhone;
    @BindView(R.id.ite_code)
    public ItemTextEditext iteCode;
    @BindView(R.id.rcb_val)
    public RoundCornerButton rcbVal;
    @BindView(R.id.ite_login_pwd)
    public ItemTextEditext iteLoginPwd;
    @BindView(R.id.ite_sure)
    public ItemTextEditext iteSure;
    @BindView(R.id.check_agreement)
    public CheckBox checkAgreement;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;

    /**
     * Set by each submitRegisterForm call and read only in moveToNextStep, so it is null until the
     * first submit.
     */
    public ViewPager viewPager;
    public ImageView stepImage;
    public View stepView;
    public Register2Activity.RegisterCmdListener callback;
    public Command.RegisterCmd registerCmd;
    public TextView stepText;
    public Unbinder viewUnbinder;
    /**
     * Last flag passed to setCodeVisibility. It stays null until the presenter reports one, and
     * while it is null submitRegisterForm skips the code checks.
     */
    public String codeFlag;
    /**
     * Becomes true on the first startCountDown and is not reset in this class, so one sent code
     * satisfies every later submit.
     */
    public boolean codeSent = false;
    public VerifyCodeCountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register1;
    }

    @Override
    public void initData() {
        // Both password fields show masked characters.
        iteLoginPwd.getEdiText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        iteSure.getEdiText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Relies on presenter already having been created in initView.
        presenter.init();
    }

    @Override
    public void initView() {
        presenter = new Register1Presenter();
    }

    // "1": a verification code is required, "0": it is not
    @Override
    public void setCodeVisibility(String flag) {
        codeFlag = flag;
        // A flag other than "1" or "0" still updates codeFlag but leaves the visibility of rlCode
        // unchanged.
        if ("1".equals(flag)){
            rlCode.setVisibility(View.VISIBLE);
        } else if ("0".equals(flag)){
            rlCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void startCountDown() {
        codeSent = true;
        // 60000 ms in total with 1000 ms ticks gives 60 ticks of countdown on rcbVal. The timer is
        // kept in a field so onDestroyView can cancel it.
        timer = new VerifyCodeCountDownTimer(60000L, 1000L, rcbVal);
        timer.start();
    }

    public void submitRegisterForm(ViewPager viewPager, ImageView stepImage, TextView stepText, View stepView, Register2Activity.RegisterCmdListener callback) {
        this.viewPager = viewPager;
        this.stepImage = stepImage;
        this.stepView = stepView;
        this.callback = callback;
        this.stepText = stepText;

        // A fresh command is built on every attempt, and each value is set as its check passes. A
        // rejected attempt leaves a partly filled command, which the next call replaces.
        registerCmd = new Command.RegisterCmd();

        String name = iteName.getEdiText().getText().toString().trim();
        String idcard = iteIdCard.getEdiText().getText().toString().trim();
        String phoneNum = itePhone.getEdiText().getText().toString().trim();
        String verifyCode = iteCode.getEdiText().getText().toString().trim();
        String pwd = iteLoginPwd.getEdiText().getText().toString().trim();
        String sure = iteSure.getEdiText().getText().toString().trim();

        // Checks stop at the first failure, which shows one toast and returns without calling the
        // presenter.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入真实姓名");
            return;
        }
        registerCmd.setUserName(name);

        if (TextUtils.isEmpty(idcard)) {
            ToastUtil.show("请输入身份证号");
            return;
        }
        if(!AppUtils.isValidIdCard(idcard)){
            ToastUtil.show("请输入正确的身份证号码");
            return;
        }
        registerCmd.setIdNo(idcard);

        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        if(!AppUtils.isValidPhone(phoneNum)){
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        registerCmd.setPhoneNum(phoneNum);

        // The code is checked only when codeFlag is "1": a code must already have been requested
        // (codeSent) and the field must be non-empty. The typed code is not stored in registerCmd;
        // it goes only to presenter.submitRegister.
        if ("1".equals(codeFlag)){
            if (!codeSent){
                ToastUtil.show("请先获取验证码");
                return;
            }
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtil.show("请输入验证码");
                return;
            }
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show("请输入登录密码");
            return;
        }
        if(!AppUtils.isValidUsername(pwd)){
            ToastUtil.show("密码必须是6-15位字母或者数字");
            return;
        }
        // Compares trimmed values, so "abc123 " and "abc123" match.
        if (!pwd.equals(sure)) {
            ToastUtil.show("两次登录密码不一致");
            return;
        }
        if(!checkAgreement.isChecked()){
            ToastUtil.show("请先同意用户协议和隐私政策");
            return;
        }
        // The password is stored only after the match and agreement checks have passed.
        registerCmd.setPassword(pwd);

        // Any further progress comes only through the Register1View callbacks, such as
        // moveToNextStep.
        presenter.submitRegister(phoneNum, verifyCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // These bindings are kept in viewUnbinder so onDestroyView can release them.
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView. The timer is cancelled so its ticks stop once
        // the view is gone.
        viewUnbinder.unbind();
        if (timer != null) timer.cancel();
    }

    @OnClick({R.id.rcb_val, R.id.tv_agreement, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rcb_val:
                // Repeats the empty and format checks from submitRegisterForm before asking for a
                // code. The countdown starts only when the presenter calls startCountDown.
                String phoneNum = itePhone.getEdiText().getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                if(!AppUtils.isValidPhone(phoneNum)){
                    ToastUtil.show("请输入正确的手机号码");
                    return;
                }
                presenter.sendVerifyCode(phoneNum);
                break;
            case R.id.tv_agreement:
                // Both links open WebViewActivity with a title and a page URL appended to
                // ApiManager.host().
                startActivity(new Intent(getActivity(),WebViewActivity.class)
                        .putExtra("title","用户协议")
                        .putExtra("url", ApiManager.host() + "registerSure.html"));
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(getActivity(),WebViewActivity.class)
                        .putExtra("title","隐私政策")
                        .putExtra("url", ApiManager.host() + "agree.html"));
                break;
        }
    }

    @Override
    public void moveToNextStep() {
        // Hands the partly built command to the activity's listener, shows pager page index 1 and
        // recolors the step indicator to mark this step as reached. It throws NullPointerException
        // if submitRegisterForm has not run, since these fields are still null.
        callback.onRegisterCmd(registerCmd);
        viewPager.setCurrentItem(1);
        stepImage.setImageResource(R.mipmap.register_card_blue);
        stepView.setBackgroundResource(R.color.main_color);
        stepText.setTextColor(Color.parseColor("#ff3a3a3a"));
    }

}
