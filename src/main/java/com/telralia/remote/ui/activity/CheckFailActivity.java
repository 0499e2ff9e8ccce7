/*
 * Shows the review result of a visit order passed in as a ResultBeanEvent under the order_id
 * extra: names, visit time with a morning or afternoon mark, reason, creation time, and pass or
 * fail. The commit button sends a failed order back to MainActivity with flag 22 and closes this
 * screen; for a passed order it does nothing.
 */
package com.telralia.remote.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.MainActivity;
import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.bean.ResultBeanEvent;
import com.telralia.remote.wedget.RoundCornerButton;

import unnamed.ActivityNavigator;
import unnamed.CheckFailPresenter;

public class CheckFailActivity extends BaseActivity<CheckFailPresenter> {


    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_reason)
    public TextView tvReason;
    @BindView(R.id.rcb_commit)
    public RoundCornerButton rcbCommit;
    @BindView(R.id.tv_meet_time)
    public TextView tvMeetTime;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_result)
    public TextView tvResult;
    @BindView(R.id.tv_visitor_name)
    public TextView tvVisitorName;
    public ResultBeanEvent result;

    @Override
    public void initData() {
        // When the extra is absent, every text keeps its layout default.
        result = (ResultBeanEvent) getIntent().getSerializableExtra("order_id");
        if (result != null) {
            tvName.setText(result.getPrisonerName() == null ? "无" : result.getPrisonerName());
            // Any order type other than am counts as afternoon. The suffix is added only when a
            // time exists: 09:00 gives "09:00   上午", and a null time gives 无.
            if (result.getOrderType().equals("am")) {
                tvMeetTime.setText(result.getOrderTime() == null ? "无" : result.getOrderTime() + "   上午");
            } else {
                tvMeetTime.setText(result.getOrderTime() == null ? "无" : result.getOrderTime() + "   下午");
            }

            tvReason.setText(result.getMsg() == null ? "无" : result.getMsg());
            // Only status 10 counts as passed; any other value, null included, shows the fail
            // text.
            if ("10".equals(result.getStatus())) {
                tvResult.setText("审核通过");
            } else {
                tvResult.setText("审核不通过");
            }

            tvStartTime.setText(result.getCreateTime() == null ? "无" : result.getCreateTime());
            tvVisitorName.setText(result.getVisitorsName() == null ? "无" : result.getVisitorsName());
        }
    }

    @Override
    public void initView() {
        this.presenter = new CheckFailPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_check_fail;
    }

    @OnClick(R.id.rcb_commit)
    public void onViewClicked() {
        // The same status 10 test decides whether the button does anything.
        if (!"10".equals(result.getStatus())) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("order_id", result);
            intent.putExtra("flag", 22);
            ActivityNavigator.startActivity(this, intent);
            finish();
        }
    }
}
