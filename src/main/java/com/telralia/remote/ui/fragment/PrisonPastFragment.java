/*
 * Shows the stored user's bookings whose state is "1" as a list, or an empty panel with a status
 * text when there are none or loading failed. Loads go through MeetListPresenter with the account
 * id and "1", and start on resume, on a tap on the empty panel, on a pull-to-refresh or on any
 * String event. showOrderList and showNetworkError are the view callbacks that switch the two
 * panels. initData must have run before a result comes in, because it reads the user and builds
 * the adapter over the shared orders list. Row actions return through onCancelOrder, onEnterCall
 * and onDeleteOrder, and onMeetingJoined opens Meeting3Activity.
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

/**
 * Serves as the MeetListView receiving load results and as the adapter's OrderActionListener, so
 * results and row actions share one orders list.
 */
public class PrisonPastFragment extends BaseFragment<MeetListPresenter>
        implements MeetListView, MeetListPastAdapter.OrderActionListener {

    @BindView(R.id.rl_list)
    public RecyclerView rlList;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.ll_no_order)
    public LinearLayout llNoOrder;
    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_order_list)
    public LinearLayout llOrderList;
    @BindView(R.id.ll_)
    public LinearLayout ll;


    /**
     * Built in initData over orders itself; it stays null until then, and showOrderList would fail
     * on setItems.
     */
    public MeetListPastAdapter adapter;
    /**
     * Read once in initData; if null, each load path skips the presenter, and onEnterCall would
     * throw on getAccountId.
     */
    public UserInfo user;

    /**
     * Holds only rows with state "1"; onCancelOrder indexes it by adapter position, so positions
     * must match this list.
     */
    public List<ResultData> orders = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_list;
    }

    @Override
    public void initView() {
        // All load, cancel, delete and enter requests go through this presenter.
        presenter = new MeetListPresenter();
    }

    @Override
    public void showNetworkError() {
        // After the base handling, the list is hidden and the retry text is set on the empty
        // panel, which reloads through onViewClicked when tapped.
        super.showNetworkError();
        llOrderList.setVisibility(View.GONE);
        llNoOrder.setVisibility(View.VISIBLE);
        tvStatus.setText("网络出错，点击重试");
    }

    @Override
    public void showOrderList(List<ResultData> list) {
        // Clearing first removes rows from the last load; list must be non-null.
        orders.clear();
        // Only entries with state "1" are kept; with none, the empty panel shows.
        for (int i = 0; i < list.size(); i++) {
            if (("1").equals(list.get(i).getState())){
                orders.add(list.get(i));
            }
        }
        if (orders.size() > 0) {
            llNoOrder.setVisibility(View.GONE);
            llOrderList.setVisibility(View.VISIBLE);
            adapter.setItems(orders);
        } else {
            llOrderList.setVisibility(View.GONE);
            llNoOrder.setVisibility(View.VISIBLE);
            tvStatus.setText("你还没有预约记录");
        }
    }

    @Override
    public void initData() {
        user = PrefsHelper.getUserInfo();
        rlList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        rlList.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, R.color.gary_fgcolor, true));
        adapter = new MeetListPastAdapter(activity, orders, this);
        rlList.setLayoutManager(new LinearLayoutManager(activity));
        rlList.setAdapter(adapter);

        srlRefresh.setColorSchemeResources(R.color.main_color, R.color.colorAccent, R.color.orange_f4);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 1200 ms after the pull gesture, and the spinner is stopped then,
                // with or without a user to load for.
                ll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            if (user != null)
                                presenter.loadOrderList(user.getAccountId(), "1");
                        }
                        // srlRefresh becomes null when the view binding is cleared, so a runnable
                        // firing late does not fail here.
                        if (srlRefresh != null) {
                            srlRefresh.setRefreshing(false);
                        }
                    }
                }, 1200);
            }
        });
    }

    @Override
    public void onCancelOrder(final String orderId, String state, int position) {
        //状态为2、5、10时打开CheckFailActivity查看详情，否则询问是否取消预约
        if (state.equals("2") || state.equals("5")|| state.equals("10")) {
            // The detail screen receives a ResultBeanEvent filled from orders at position, with
            // the passed state as status, under the extra key "order_id".
            Intent intent = new Intent();
            ResultBeanEvent event = new ResultBeanEvent();
            event.setCreateTime(orders.get(position).getCreateTime());
            event.setEscortVisitorIds(orders.get(position).getEscortVisitorIds());
            event.setMsg(orders.get(position).getMsg());
            event.setOrderTime(orders.get(position).getOrderTime());
            event.setPrisonerName(orders.get(position).getPrisonerName());
            event.setVisitorsName(orders.get(position).getVisitorsName());
            event.setOrderType(orders.get(position).getOrderType());
            event.setStatus(state);
            intent.putExtra("order_id", event);
            intent.setClass(activity, CheckFailActivity.class);
            ActivityNavigator.startActivity(activity, intent);
        }else {
            // Other states confirm first; only onConfirm sends the cancel, and onCancel does
            // nothing.
            AppUtils.showConfirmDialog(activity, "你确认要取消预约吗？", new AppUtils.ConfirmListener() {
                @Override
                public void onConfirm() {
                    presenter.cancelOrder(orderId);
                }

                @Override
                public void onCancel() {

                }
            });
        }

    }

    /**
     * The loading indicator goes up before the state check, whatever the state.
     */
    @Override
    public void onEnterCall(String orderId, String state) {
        showLoading();
        // Only state values "1" and "4" start the meeting, and any other value sends nothing.
        // state and user must be non-null.
        if (state.equals("1") || state.equals("4")) {
            presenter.enterMeeting(user.getAccountId(), orderId);
        }
    }

    /**
     * Passes the joined ids on to openMeeting; a null or empty visitingId opens nothing.
     */
    @Override
    public void onMeetingJoined(String visitingId, String meetId) {
        openMeeting(visitingId, meetId);
    }

    /**
     * Deleting needs no confirmation, unlike cancelling; loading is shown before the request.
     */
    @Override
    public void onDeleteOrder(String orderId) {
        showLoading();
        presenter.deleteOrder(orderId);
    }

    /**
     * 跳转到会见页面
     */
    public final void openMeeting(String visitingId, String meetId) {
        // With a null or empty visitingId nothing opens, and meetId is read only when visitingId
        // is set.
        if (visitingId != null && visitingId.length() > 0) {

            // meetId must contain "_", and the text before the first "_" becomes the id. For
            // example, "12_ab" gives "12". Without "_", indexOf returns -1 and substring throws.
            String id = meetId.substring(0, meetId.indexOf("_"));

            // The meeting screen gets the id before "_", the visitingId and the fixed mode value
            // 360 as extras.
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("visitingId", visitingId);
            bundle.putInt("mode", 360);
            Intent intent = new Intent(context, Meeting3Activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Any String on the bus reloads the list regardless of its text; no loading indicator is
     * shown, unlike onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String event) {
        if (user != null)
            presenter.loadOrderList(user.getAccountId(), "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("-------> onResume");
        // Every resume reloads with the loading indicator, so returning from the detail or meeting
        // screen shows current data.
        if (user != null) {
            showLoading();
            presenter.loadOrderList(user.getAccountId(), "1");
        }
    }

    @OnClick(R.id.ll_no_order)
    public void onViewClicked() {
        // The empty panel works as a retry button after an error or an empty result.
        if (user != null) {
            showLoading();
            presenter.loadOrderList(user.getAccountId(), "1");
        }
    }
}
