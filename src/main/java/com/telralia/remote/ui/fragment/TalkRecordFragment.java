/*
 * Shows the phone records for the stored user's telephone number in a RecyclerView, using a
 * PhoneRecordPresenter created in initView. initData, onResume and pull-to-refresh each request
 * the records, and showPhoneRecords receives them and switches between the list and the
 * empty-state layout.
 */
package com.telralia.remote.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseFragment;
import com.telralia.remote.bean.PhoneRecord;
import com.telralia.remote.bean.UserInfo;
import com.telralia.remote.ui.adapter.PhoneRecordAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PhoneRecordPresenter;
import unnamed.PhoneRecordView2;
import unnamed.PrefsHelper;

public class TalkRecordFragment extends BaseFragment<PhoneRecordPresenter> implements
		PhoneRecordView2 {
	@BindView(R.id.ll_no_talk)
	public LinearLayout noTalk;
	public PhoneRecordAdapter adapter;
	@BindView(R.id.rl_list)
	public RecyclerView mRecyclerView;
	public List<PhoneRecord> recordList = new ArrayList<>();
	@BindView(R.id.srl_refresh)
	public SwipeRefreshLayout srlRefresh;
	@BindView(R.id.ll)
	public LinearLayout ll;
	public UserInfo userInfo;
	@Override
	public int getLayoutId() {
		return R.layout.fragment_talk_record;
	}

	@Override
	public void initView() {
		presenter = new PhoneRecordPresenter();
	}

	@Override
	public void initData() {
		userInfo = PrefsHelper.getUserInfo();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

		showLoading();
		// Unlike the other load paths, this one has no userInfo check, so initData requires a
		// stored user.
		presenter.loadPhoneRecords(userInfo.getTelephone());

		srlRefresh.setColorSchemeResources(R.color.main_color, R.color.colorAccent,
				R.color.orange_f4);
		srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The reload is delayed 1200 ms on ll's handler, and the spinner is stopped only
				// when userInfo is non-null.
				ll.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (presenter != null && userInfo != null) {
							presenter.loadPhoneRecords(userInfo.getTelephone());
						}
						if (srlRefresh != null && userInfo != null) {
							srlRefresh.setRefreshing(false);
						}
					}
				}, 1200);

			}
		});
	}

	@Override
	public void showPhoneRecords(List<PhoneRecord> records) {
		// A new adapter is built for each non-empty result, so the list shows exactly the latest
		// records. An empty result hides the RecyclerView but leaves the previous adapter
		// attached.
		if (records.size() > 0) {
			noTalk.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
		adapter = new PhoneRecordAdapter(activity, records);
			mRecyclerView.setAdapter(adapter);
		} else {
			noTalk.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Skips the request until a user has been read; every resume shows the loading indicator
		// again.
		if (userInfo != null) {
			showLoading();
			presenter.loadPhoneRecords(userInfo.getTelephone());
		}
	}
}
