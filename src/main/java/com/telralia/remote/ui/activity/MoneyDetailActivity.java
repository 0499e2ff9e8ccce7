/*
 * Shows an account's money records in a pull-to-refresh list, with the current balance and a way
 * to withdraw. initData reads the account id and balance from the launching Intent, builds the
 * adapter over an empty list and asks MoneyDetailPresenter for records. The presenter answers
 * through showResults, showEmpty or showNetworkError, which switch between the list panel and the
 * llNoMoney panel. Records are reloaded on every onResume, on pull, on tapping the empty panel and
 * after a refund is cancelled. Item actions from the adapter open either a cancel-refund prompt or
 * a failure-reason dialog, chosen by the record's type.
 */
package com.telralia.remote.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.ui.adapter.MoneyDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.MoneyDetailPresenter;
import unnamed.ResultView;
import unnamed.ToastUtil;

public class MoneyDetailActivity extends BaseActivity<MoneyDetailPresenter> implements ResultView {


    @BindView(R.id.ll_no_money)
    public LinearLayout llNoMoney;

    @BindView(R.id.rec_money)
    public RecyclerView recMoney;

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    @BindView(R.id.ll_money_detail)
    public LinearLayout llMoneyDetail;

    @BindView(R.id.tv_des)
    public TextView tvDes;

    @BindView(R.id.tv_money_current)
    public TextView tvMoneyCurrent;
    /**
     * Created in initData over an empty list; showResults later hands it each new list.
     */
    public MoneyDetailAdapter adapter;
    public List<ResultData> moneyDetails;

    /**
     * Both are read as string extras from the launching Intent in initData and stay null if
     * absent; accountMoney is kept as text and only parsed when withdrawing.
     */
    public String accountId;
    public String accountMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_detail;
    }

    @Override
    public void initView() {
        // initData, the refresh listener and the click handlers all call presenter, so it has to
        // be set here before any of them runs.
        presenter = new MoneyDetailPresenter();
    }


    @Override
    public void showNetworkError() {
        super.showNetworkError();
        // The list panel is hidden and the empty panel shows retry text; a tap on that panel
        // (ll_no_money) reloads through onViewClicked.
        llMoneyDetail.setVisibility(View.GONE);
        llNoMoney.setVisibility(View.VISIBLE);
        tvDes.setText("网络异常，点击重试");
    }

    @Override
    public void showResults(List<ResultData> moneyDetails) {
        llMoneyDetail.setVisibility(View.VISIBLE);
        llNoMoney.setVisibility(View.GONE);
        // Replaces the list made in initData with the one the presenter delivered.
        this.moneyDetails = moneyDetails;
        adapter.setItems(moneyDetails);
    }

    @OnClick({R.id.ll_no_money, R.id.tv_go_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_no_money:
                // Retry path for both the network-error and empty states, since both show this
                // same panel.
                showLoading();
                presenter.loadDetails(accountId);
                break;
            case R.id.tv_go_withdraw:
                try {
                    // The balance must parse and be positive: "0.00" or "-5" stops with a toast,
                    // "12.5" goes on. A null or non-numeric balance throws, is caught, and the tap
                    // then does nothing more.
                    if (Double.valueOf(accountMoney) <= 0) {
                        ToastUtil.show("账户余额不足，无法退款");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The withdraw screen gets the balance and account id under the same extra keys
                // this screen read them from.
                Intent intent = new Intent(activity, CashWithdraw.class);
                intent.putExtra("account_money",accountMoney);
                intent.putExtra("account_id",accountId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and wires the click handlers through
        // MoneyDetailActivity_ViewBinding; the view fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the front, for example after returning from
        // the withdraw screen.
        presenter.loadDetails(accountId);
    }

    @Override
    public void showEmpty() {
        llMoneyDetail.setVisibility(View.GONE);
        llNoMoney.setVisibility(View.VISIBLE);
        tvDes.setText("近期没有消费记录");
    }

    @Override
    public void initData() {

        accountId = getIntent().getStringExtra("account_id");
        accountMoney = getIntent().getStringExtra("account_money");
        tvMoneyCurrent.setText(accountMoney);

        swipe.setColorSchemeResources(R.color.main_color, R.color.colorAccent, R.color.orange_f4);
        recMoney.setLayoutManager(new LinearLayoutManager(this));
        moneyDetails = new ArrayList<>();
        adapter = new MoneyDetailAdapter(activity, moneyDetails);
        recMoney.setAdapter(adapter);
        showLoading();
        presenter.loadDetails(accountId);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1200 ms, then starts a reload and clears the spinner straight away rather
                // than when results arrive.
                llMoneyDetail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadDetails(accountId);
                        swipe.setRefreshing(false);
                    }
                }, 1200);

            }
        });


        adapter.setListener(new MoneyDetailAdapter.OnOperateListener() {
            @Override
            public void onOperate(final ResultData info, int type) {
                // Dispatch uses the record's own type: "0" asks to cancel the refund, "2" or "4"
                // shows the failure reason, and any other type is ignored.
                switch (info.getType()) {
                    case "0":
                        showCancelRefundDialog(info, type);
                        break;
                    case "2":
                    case "4":
                        showFailReasonDialog(info, type);
                        break;
                }
            }
        });
    }

    /**
     * Confirming calls cancelRefund with this screen's account id; success comes back through
     * showResult. The "否" button has no listener, so it only closes the dialog.
     */
    public final void showCancelRefundDialog(final ResultData info, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("是否取消本次退款申请？")
                .setNegativeButton("否", null)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.cancelRefund(accountId);
                        dialog.dismiss();
                    }
                })
                .create();
        builder.show();
    }


    public final void showFailReasonDialog(final ResultData info, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("失败原因")
                .setMessage(info.getRause() + "")
                .setPositiveButton("确定", null)
                .create();
        builder.show();
    }


    @Override
    public void showResult(ResultData result) {
        // After a successful cancel the records are reloaded so the cancelled entry's new state
        // shows.
        ToastUtil.show("取消成功！");
        presenter.loadDetails(accountId);
    }

}
