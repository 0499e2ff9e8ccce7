/*
 * Shows a list of phone records. initView assigns the presenter, and initData uses it, so initView
 * must run first. initData shows the loading state and asks the presenter to load records for the
 * "phonerecord" intent extra. The presenter answers through showPhoneRecords, which either fills
 * the recycler view with a new adapter or, for an empty list, hides the list and shows the tip
 * view.
 */
package com.telralia.remote.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.bean.PhoneRecord;
import com.telralia.remote.ui.adapter.PhoneRecordAdapter;

import java.util.List;

import unnamed.PhoneRecordPresenter;
import unnamed.PhoneRecordView2;

public class PhoneRecordActivity extends BaseActivity<PhoneRecordPresenter> implements PhoneRecordView2 {

    @BindView(R.id.record_list) public RecyclerView mRecyclerView;
    @BindView(R.id.tip) public TextView tip;
    public PhoneRecordAdapter adapter;

    @Override public void initData() {
        showLoading();
        presenter.loadPhoneRecords(getIntent().getStringExtra("phonerecord"));
    }

    @Override public void initView() {
        presenter = new PhoneRecordPresenter();
    }

    @Override public int getLayoutId() {
        return R.layout.activity_phone_record;
    }

    /**
     * Every call sets a fresh layout manager and adapter, replacing any list shown earlier rather
     * than merging into it.
     */
    @Override public void showPhoneRecords(List<PhoneRecord> mRecordList) {
        if (mRecordList.size() != 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            tip.setVisibility(View.GONE);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new PhoneRecordAdapter(this, mRecordList);
            mRecyclerView.setAdapter(adapter);
        } else {
            // For an empty result the list is hidden and only the tip view remains visible.
            mRecyclerView.setVisibility(View.GONE);
            tip.setVisibility(View.VISIBLE);
        }
    }
}
