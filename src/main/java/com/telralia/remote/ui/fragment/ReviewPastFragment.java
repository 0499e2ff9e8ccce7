/*
 * Shows the user's order list in a swipe-to-refresh RecyclerView and sends row actions to a
 * MeetListPresenter. initView creates the presenter, and initData reads the stored user and sets
 * up the list, adapter and refresh handler. After that, resume, the empty-state click,
 * pull-to-refresh and any String event-bus post each reload with the account id and "4". The
 * presenter answers through showOrderList or showNetworkError, which switch between the list
 * container and the empty-state container.
 */
package com.telralia.remote.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseFragment;
import com.telralia.remote.bean.ResultBeanEvent;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.bean.UserInfo;
import com.telralia.remote.ui.activity.CheckFailActivity;
import com.telralia.remote.ui.activity.Meeting3Activity;
import com.telralia.remote.ui.adapter.MeetListPastAdapter;
import com.telralia.remote.wedget.RecycleViewDivider;
import com.telralia.remote.wedget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.Logger;
import unnamed.MeetListPresenter;
import unnamed.MeetListView;
import unnamed.PrefsHelper;
import org.greenrobot.eventbus.Subscribe;

public class ReviewPastFragment extends BaseFragment<MeetListPresenter> implements MeetListView, MeetListPastAdapter.OrderActionListener {
    @BindView(R.id.rl_list)
    public RecyclerView rlList;

    /**
     * Owned here and passed to the adapter at construction. showOrderList refills it in place, and
     * onCancelOrder indexes it by adapter position, so its order must match the rows on screen.
     */
    public List<ResultData> resultList = new ArrayList<>();

    public MeetListPastAdapter adapter;

    @BindView(R.id.ll_no_order)
    public LinearLayout llNoOrder;

    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.ll_order_list)
    public LinearLayout llOrderList;
    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_)
    public LinearLayout ll;
    /**
     * Read from PrefsHelper in initData and again on each event; while it is null, the reload
     * paths skip the presenter call.
     */
    public UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_list;
    }

    @Override
    public void initView() {
        presenter = new MeetListPresenter();
    }

    @OnClick(R.id.ll_no_order)
    public void onViewClicked() {
        // With no stored user the click does nothing, and no loading indicator is shown.
        if (userInfo != null) {
            showLoading();
            presenter.loadOrderList(userInfo.getAccountId(), "4");
        }
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        // The empty-state container now shows a retry message, and because its click calls
        // onViewClicked, tapping it reloads.
        llOrderList.setVisibility(View.GONE);
        llNoOrder.setVisibility(View.VISIBLE);
        tvStatus.setText("网络出错，点击重试");
    }

    @Override
    public void showOrderList(List<ResultData> resultDatas) {
        // Clearing first makes a reload replace the rows instead of appending; an empty response
        // also empties resultList, and then only the containers and status text change.
        resultList.clear();
        if (resultDatas.size() > 0) {
            llNoOrder.setVisibility(View.GONE);
            llOrderList.setVisibility(View.VISIBLE);
            // Copies element by element into the shared list before handing it to the adapter; for
            // example, 3 results give 3 rows and hide the empty view.
            for (int i = 0; i < resultDatas.size(); i++) {
                resultList.add(resultDatas.get(i));
            }
            adapter.setItems(resultList);
        } else {
            llOrderList.setVisibility(View.GONE);
            llNoOrder.setVisibility(View.VISIBLE);
            tvStatus.setText("还没有记录");

        }
    }

    @Override
    public void initData() {
        userInfo = PrefsHelper.getUserInfo();
        rlList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        rlList.addItemDecoration(new RecycleViewDivider(context,
                LinearLayoutManager.HORIZONTAL, 1, R.color.gary_fgcolor, true));
        // The adapter gets resultList itself and this fragment as its listener, so row actions
        // come back to the callbacks below.
        adapter = new MeetListPastAdapter(activity, resultList, this);
        rlList.setLayoutManager(new LinearLayoutManager(activity));
        rlList.setAdapter(adapter);
        srlRefresh.setColorSchemeResources(R.color.main_color, R.color.colorAccent,
                R.color.orange_f4);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 1200 ms later on ll's handler. The runnable rechecks presenter
                // and srlRefresh because unbind may have nulled the views by then, and it stops
                // the spinner whether or not a reload ran.
                ll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null && userInfo != null) {
                            presenter.loadOrderList(userInfo.getAccountId(), "4");
                        }
                        if (srlRefresh != null) {
                            srlRefresh.setRefreshing(false);
                        }
                    }
                }, 1200);

            }
        });
    }


    @Override
    public void onCancelOrder(String orderid, String status, final int position) {
        // Statuses "2", "5" and "10" open CheckFailActivity with a ResultBeanEvent copied from the
        // row at position; any other status asks for confirmation before cancelling. status must
        // be non-null, since equals is called on it.
        if (status.equals("2") || status.equals("5")
                || status.equals("10")) {
            ResultBeanEvent detailEvent = new ResultBeanEvent();
            detailEvent.setCreateTime(resultList.get(position).getCreateTime());
            detailEvent.setEscortVisitorIds(resultList.get(position).getEscortVisitorIds());
            detailEvent.setMsg(resultList.get(position).getMsg());
            detailEvent.setOrderTime(resultList.get(position).getOrderTime());
            detailEvent.setPrisonerName(resultList.get(position).getPrisonerName());
            detailEvent.setVisitorsName(resultList.get(position).getVisitorsName());
            detailEvent.setOrderType(resultList.get(position).getOrderType());
            detailEvent.setStatus(status);
            Intent i = new Intent(activity, CheckFailActivity.class);
            i.putExtra("order_id", detailEvent);
            ActivityNavigator.startActivity(activity, i);
        }
        else {
            AppUtils.showConfirmDialog(activity, "你确认要取消预约吗？", new
                    AppUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Runs only after the user confirms; choosing cancel leaves the order
                            // untouched.
                            presenter.cancelOrder(orderid);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    }

    @Override
    public void onMeetingJoined(String visitingId, String meetId) {
        openMeeting(visitingId, meetId);
    }

    @Override
    public void onEnterCall(String orderId, String status) {
        // Only statuses "1" and "4" ask the presenter to enter; other values are ignored. userInfo
        // must already be set, as it is dereferenced directly.
        if (status.equals("1") || status.equals("4")) {
            presenter.enterMeeting(userInfo.getAccountId(), orderId);
        }
    }

    @Override
    public void onDeleteOrder(String orderid) {
        showLoading();
        presenter.deleteOrder(orderid);
    }

    public final void openMeeting(String visitingId, String meetId) {
        // meetId must contain "_" when visitingId is non-empty, otherwise substring gets -1 and
        // throws. The id is the text before the first "_", e.g. "abc_1" gives "abc".
        if (visitingId != null && visitingId.length() > 0) {
            String id = meetId.substring(0,
                    meetId.indexOf("_"));
            // Meeting3Activity receives the id, the visitingId and a fixed mode as extras; with a
            // null or empty visitingId nothing is started.
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("visitingId", visitingId);
            bundle.putInt("mode",
                    360);
            Intent intent = new Intent(context,
                    Meeting3Activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Runs on the main thread for every String posted on the bus. Both branches reread the user
     * and reload, so the string's content does not change the outcome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String event) {
        if (event.contains("ReviewPastFragmentorder_date_refresh")) {
            userInfo = PrefsHelper.getUserInfo();
            if (userInfo != null) {
                presenter.loadOrderList(userInfo.getAccountId(), "4");
            }
        } else {
            userInfo = PrefsHelper.getUserInfo();
            if (userInfo != null) {
                presenter.loadOrderList(userInfo.getAccountId(), "4");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("-------> onResume");
        // Reloads on each resume, but only once a user has been read; otherwise the presenter is
        // not called.
        if (userInfo != null) {
            presenter.loadOrderList(userInfo.getAccountId(), "4");
        }
    }
}
