/*
 * A withdrawal form. initData reads the account id from the intent and asks CashWithdrawPresenter
 * for the current balance, which comes back through showCashCurrent. On commit the inputs are
 * checked and, if all are filled, sent with the account id through applyWithdraw.
 * showWithdrawSuccess closes the screen.
 */
package com.telralia.remote.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.bean.ResultData;

import unnamed.CashWithdrawPresenter;
import unnamed.CashWithdrawView;
import unnamed.ToastUtil;

public class CashWithdraw extends BaseActivity<CashWithdrawPresenter> implements CashWithdrawView {

    @BindView(R.id.tv_cash_current)
    public TextView mTvCashCurrent;
    @BindView(R.id.et_payee_name)
    public EditText mEtPayeeName;
    @BindView(R.id.et_alipay_account)
    public EditText mEtAlipayAccount;
    @BindView(R.id.et_cash_num)
    public EditText mEtCashNum;
    @BindView(R.id.btn_commit)
    public Button mBtnCommit;

    /**
     * validateInput fills these and the commit handler reads them right after, so they hold only
     * the last submitted values.
     */
    public String accountId;
    public String payeeName;
    public String alipayAccount;
    public String cashNum;

    @Override
    public void initData() {
        accountId = getIntent().getStringExtra("account_id");
        presenter.loadCurrentCash(accountId);
    }

    @Override
    public void showCashCurrent(String cash) {
        // Adds the yuan sign, so 25.00 becomes 25.00元.
        mTvCashCurrent.setText(cash + "元");
    }

    @Override
    public void initView() {
        presenter = new CashWithdrawPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_withdrawal;
    }


    @OnClick({R.id.tv_right, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // validateInput both checks the texts and copies them, trimmed, into the fields
                // passed to applyWithdraw, so it must run first.
                if (validateInput()) {
                    presenter.applyWithdraw(accountId, cashNum, alipayAccount, payeeName);
                }
                break;
            // Clicks on tv_right land here and do nothing.
            default:
                break;
        }
    }

    /**
     * 验证输入
     */
    public final boolean validateInput() {
        // Trimming makes blank input count as empty: "  " becomes "" and fails, while " 12 "
        // passes as "12".
        payeeName = mEtPayeeName.getText().toString().trim();
        alipayAccount = mEtAlipayAccount.getText().toString().trim();
        cashNum = mEtCashNum.getText().toString().trim();


        if (TextUtils.isEmpty(payeeName)) {
            ToastUtil.show("请填写收款人姓名");
            return false;
        }
        if (TextUtils.isEmpty(alipayAccount)) {
            ToastUtil.show("请填写收款支付宝账号");
            return false;
        }
        // Only emptiness is checked; the amount text is passed on without being parsed.
        if (TextUtils.isEmpty(cashNum)) {
            ToastUtil.show("请输入退款金额");
            return false;
        }

        return true;
    }


    @Override
    public void showWithdrawSuccess(ResultData data) {
        ToastUtil.show("退款申请成功！");
        finish();
    }

}
