/*
 * Security settings screen that offers account cancellation and a password change. Tapping
 * rl_charge asks the presenter for the refundable amount of the account id read from the launching
 * intent. The SecurityCenterView callback onRefundChecked then shows either a toast or a yes/no
 * dialog, and the dialog's yes button asks the presenter to cancel the account. Tapping
 * change_Password opens SetPassWordActivity, and logout(), also reached through onLogoutRequest,
 * resets the stored session before opening the login screen.
 */
package com.telralia.remote.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.app.C;
import com.telralia.remote.app.HtApplication;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.bean.UserInfo;
import com.telralia.remote.wedget.TitleBar;

import unnamed.ActivityNavigator;
import unnamed.PrefsHelper;
import unnamed.ToastUtil;
import unnamed.SecurityCenterView;
import unnamed.SecurityCenterPresenter;

public class SecurityCenterActivity extends BaseActivity<SecurityCenterPresenter> implements SecurityCenterView {
    @BindView(R.id.tb)
    public TitleBar tb;
    @BindView(R.id.iv_charge)
    public ImageView ivCharge;
    @BindView(R.id.rl_charge)
    public RelativeLayout rlCharge;
    @BindView(R.id.password_Iv)
    public ImageView passwordIv;
    @BindView(R.id.change_Password)
    public RelativeLayout changePassword;
    /**
     * Null until initData reads the account_id extra. It is passed as is to both presenter calls,
     * so a launch without that extra sends null.
     */
    public String accountId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_center;
    }

    @Override
    public void onLogoutRequest() {
        logout();
    }

    @Override
    public void initView() {
        presenter = new SecurityCenterPresenter();

    }

    @Override
    public void initData() {
        accountId = getIntent().getStringExtra("account_id");
    }

    @OnClick({R.id.rl_charge, R.id.change_Password})

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_charge:
                presenter.queryRefundableAmount(accountId);
                break;
            case R.id.change_Password:

                Intent intent = new Intent(this, SetPassWordActivity.class);
                intent.putExtra("ac_type", "ac_set_pwd");
                // The phone number comes from the user info saved in preferences, not from this
                // screen's intent.
                intent.putExtra("phone", PrefsHelper.getUserInfo().getTelephone());
                ActivityNavigator.startActivity(this, intent);
                break;

        }
    }

    @Override
    public void logout() {
        // The stored session is reset before navigating: not logged in, empty user, the default
        // token and user id "-1", as RequestParams reads them before a login.
        PrefsHelper.setLoggedIn(false);
        unnamed.AppUtils.unbindAliyunAccount();
        PrefsHelper.saveUserInfo(new UserInfo());
        PrefsHelper.setToken(C.TOKEN_DAFLAUT);
        PrefsHelper.setUserId("-1");
        //清空数据
        HtApplication.getInstance().removeAll();
        ActivityNavigator.startForResult(0, this, LoginActivity.class, "exit", "exit");
    }

    @Override
    public void onRefundChecked(String money) {
        // money must parse as a whole number. "0" or a negative value opens the dialog, while "15"
        // shows the toast asking for a refund first.
        if (Integer.parseInt(money) > 0) {
            ToastUtil.show("当前账户还有可退款金额，请先去账户余额中退款");
        } else {
            showCancelDialog();
        }
    }

    public final void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Only the positive button acts; the negative one has no listener, so it only closes the
        // dialog.
        builder.setTitle("提示").setMessage("是否注销账号？")
                .setNegativeButton("否", null)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The account id sent is the one read in initData.
                        presenter.cancelAccount(accountId);
                        dialog.dismiss();
                    }
                }).create();
        builder.show();
    }


}
