/*
 * Shows the current user's profile page: name and ID number come from the user stored through
 * PrefsHelper, the account balance is requested from PersonPresenter, and taps on the menu rows
 * open other screens or log out. initView creates the presenter and initData fills the header and
 * sends the first balance query; onResume repeats both steps each time the fragment comes back to
 * the foreground. showBalance, the PersonView callback, records the balance string and decides
 * whether the balance and recharge rows are visible. The stored userInfo and balance fields are
 * what onViewClicked forwards to the screens it opens.
 */
package com.telralia.remote.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseFragment;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.bean.UserInfo;
import com.telralia.remote.ui.activity.AboutUsActivity;
import com.telralia.remote.ui.activity.MoneyDetailActivity;
import com.telralia.remote.ui.activity.MyWebview;
import com.telralia.remote.ui.activity.PhoneRecordActivity;
import com.telralia.remote.ui.activity.PrisonerRelationActivity;
import com.telralia.remote.ui.activity.QuessionActivity;
import com.telralia.remote.ui.activity.ReChargeActivity;
import com.telralia.remote.ui.activity.SecurityCenterActivity;
import com.telralia.remote.wedget.RoundCornerButton;
import com.telralia.remote.wedget.RoundImageView;

import unnamed.ActivityNavigator;
import unnamed.PersonPresenter;
import unnamed.PersonView;
import unnamed.PrefsHelper;

public class PersonFragment extends BaseFragment<PersonPresenter> implements PersonView {


    /**
     * These fields are filled by PersonFragment_ViewBinding from the given layout ids and set back
     * to null when that binding is unbound.
     */
    @BindView(R.id.head_iv)
    public RoundImageView headIv;
    @BindView(R.id.visitorName_tv)
    public TextView visitorNameTv;
    @BindView(R.id.idNo_tv)
    public TextView idNoTv;
    @BindView(R.id.top_lay)
    public LinearLayout topLay;
    @BindView(R.id.balance_tv)
    public TextView balanceTv;
    @BindView(R.id.balance_lay)
    public LinearLayout balanceLay;
    @BindView(R.id.iv_charge)
    public ImageView ivCharge;
    @BindView(R.id.rl_charge)
    public RelativeLayout rlCharge;
    @BindView(R.id.password_Iv)
    public ImageView passwordIv;
    @BindView(R.id.change_Password)
    public RelativeLayout changePassword;
    @BindView(R.id.relation_iv)
    public ImageView relationIv;
    @BindView(R.id.relation_prisoner_lay)
    public RelativeLayout relationPrisonerLay;
    @BindView(R.id.relation2_iv)
    public ImageView relation2Iv;
    @BindView(R.id.relation_member_lay)
    public RelativeLayout relationMemberLay;
    @BindView(R.id.submit_btn)
    public RoundCornerButton submitBtn;
    @BindView(R.id.relation_help)
    public RelativeLayout relationHelp;
    @BindView(R.id.phone_record)
    public RelativeLayout phoneRecord;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    public void initView() {

        // initData and onResume both call queryBalance on this presenter, so it has to exist
        // before either of them runs.
        presenter = new PersonPresenter();
    }

    /**
     * Last balance string passed to showBalance; forwarded to MoneyDetailActivity, and null until
     * showBalance has run.
     */
    public String balance;

    /**
     * User read from PrefsHelper and read again on every refreshInfo; onViewClicked takes the
     * account ID and telephone from it.
     */
    public UserInfo userInfo;

    @Override
    public void showBalance(ResultData resultData) {

        balance = resultData.getBalance();
        // The balance is shown after a currency sign, so a balance of "12.50" displays as ￥12.50.
        balanceTv.setText("￥" + resultData.getBalance());

        // Only "1" and "0" change visibility: "1" shows both the balance row and the recharge row,
        // "0" hides both with GONE so they take no space, and any other value, null included,
        // leaves them as they were. Calling equals on the literal keeps a null value from
        // throwing.
        String isAbutmentCharge = resultData.getIsAbutmentCharge();
        if ("1".equals(isAbutmentCharge)) {
            balanceLay.setVisibility(View.VISIBLE);
            rlCharge.setVisibility(View.VISIBLE);
        } else if ("0".equals(isAbutmentCharge)) {
            balanceLay.setVisibility(View.GONE);
            rlCharge.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the stored user again, as the screens opened from here may have changed it.
     */
    public void refreshInfo() {
        userInfo = PrefsHelper.getUserInfo();
        visitorNameTv.setText(userInfo.getUserName());
        idNoTv.setText(userInfo.getIdNo());
    }

    @Override
    public void initData() {
        userInfo = PrefsHelper.getUserInfo();
        visitorNameTv.setText(userInfo != null ? userInfo.getUserName() : "");
        idNoTv.setText(userInfo != null ? userInfo.getIdNo() : "");
        // Name and ID are set just above, and refreshInfo then reads the stored user again and
        // sets the same two views.
        refreshInfo();

        // The account ID comes from the userInfo that refreshInfo has just stored.
        presenter.queryBalance(userInfo.getAccountId());
    }

    @Override
    public void onResume() {
        super.onResume();

        // refreshInfo runs before the query so the account ID sent belongs to the user stored now,
        // not the one read when the fragment was first set up.
        refreshInfo();
        presenter.queryBalance(userInfo.getAccountId());
    }

    /**
     * One handler serves all ten rows listed in the annotation, and each id has its own case;
     * intent starts null because some cases build none.
     */
    @OnClick({R.id.balance_lay, R.id.phone_record, R.id.rl_charge, R.id.change_Password, R.id.relation_prisoner_lay, R.id.submit_btn, R.id.relation_help, R.id.relation_member_lay, R.id.relation_ask, R.id.rl_about_us})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.balance_lay:
                // The balance extra is the last value showBalance stored, or null if no balance
                // has arrived yet.
                intent = new Intent(activity, MoneyDetailActivity.class);
                intent.putExtra("account_id", userInfo.getAccountId());
                intent.putExtra("account_money", balance);
                ActivityNavigator.startActivity(activity, intent);
                break;
            case R.id.phone_record:
                intent = new Intent(activity, PhoneRecordActivity.class);
                intent.putExtra("phonerecord", userInfo.getTelephone());
                ActivityNavigator.startActivity(activity, intent);
                break;
            case R.id.rl_about_us:
                // About-us is started with the fragment's own startActivity and carries no extras.
                startActivity(new Intent(activity, AboutUsActivity.class));
                break;
            case R.id.rl_charge:
                // Recharge is opened for a result with request code 0, carrying the account ID
                // under account_id.
                ActivityNavigator.startForResult(0, activity, ReChargeActivity.class, "account_id", userInfo.getAccountId());
                break;
            case R.id.change_Password:
                intent = new Intent(activity, SecurityCenterActivity.class);
                intent.putExtra("account_id", userInfo.getAccountId());
                ActivityNavigator.startActivity(activity, intent);
                break;
            case R.id.relation_prisoner_lay:
                intent = new Intent(activity, PrisonerRelationActivity.class);
                intent.putExtra("account_id", userInfo.getAccountId());
                // Both relation rows open PrisonerRelationActivity with the same account ID; only
                // ac_type differs, prisoner_ac here and family_ac for the member row.
                intent.putExtra("ac_type", "prisoner_ac");
                ActivityNavigator.startActivity(activity, intent);
                break;
            case R.id.relation_member_lay:
                intent = new Intent(activity, PrisonerRelationActivity.class);
                intent.putExtra("account_id", userInfo.getAccountId());
                intent.putExtra("ac_type", "family_ac");
                ActivityNavigator.startActivity(activity, intent);
                break;
            case R.id.relation_ask:
                intent = new Intent(activity, QuessionActivity.class);
                ActivityNavigator.startActivity(activity, intent);
                break;
            case R.id.relation_help:
                intent = new Intent(activity, MyWebview.class);
                ActivityNavigator.startActivity(activity, intent);
                break;
            case R.id.submit_btn:
                // The submit button opens no screen; it calls the inherited logout.
                logout();
                break;
        }
    }
}
