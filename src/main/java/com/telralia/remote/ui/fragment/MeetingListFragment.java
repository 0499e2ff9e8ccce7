/*
 * Shows the account's bookings in a pull-to-refresh list and routes each row action from the
 * adapter either to the presenter or to another screen. Every reload goes through
 * presenter.loadOrderList with the stored account id. A reload starts on resume, on a refresh
 * swipe, on a tap of the empty-state panel, and on any String posted to the event bus. The
 * presenter answers through showOrderList or showNetworkError. The orders field feeds both the
 * adapter and onCancelOrder, which copies one row by position. Joining is two steps: onEnterCall
 * asks the presenter, and the onMeetingJoined view callback opens the meeting screen.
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
import java.util.Timer;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.Logger;
import unnamed.MeetListPresenter;
import unnamed.MeetListView;
import unnamed.PrefsHelper;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view and as the adapter's row-action listener, which is why the
 * adapter is built with this.
 */
public class MeetingListFragment extends BaseFragment<MeetListPresenter> implements MeetListView, MeetListPastAdapter.OrderActionListener {


    @BindView(R.id.rl_list)
    public RecyclerView rlList;
    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_order)
    public LinearLayout llNoOrder;
    @BindView(R.id.ll_order_list)
    public LinearLayout llOrderList;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.ll_)
    public LinearLayout ll;

    public MeetListPastAdapter adapter;
    /**
     * Starts empty and is given to the adapter in initData; showOrderList later replaces the field
     * with the presenter's list.
     */
    public List<ResultData> orders = new ArrayList<>();
    public UserInfo userInfo;
    public Timer timer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_list;
    }

    @Override
    public void initView() {
        presenter = new MeetListPresenter();
    }

    @Override
    public void initData() {
        userInfo = PrefsHelper.getUserInfo();
        rlList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        rlList.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, R.color.gary_fgcolor, true));
        adapter = new MeetListPastAdapter(activity, orders, this);
        rlList.setLayoutManager(new LinearLayoutManager(activity));
        rlList.setAdapter(adapter);
        srlRefresh.setColorSchemeResources( R.color.main_color, R.color.colorAccent,R.color.orange_f4);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 1200 ms after the swipe, and the spinner stops at that same
                // moment rather than when data arrives. unbind sets srlRefresh to null, so the
                // null check stops a late run from throwing after the views are gone.
                ll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter!=null&&userInfo!=null)
                            presenter.loadOrderList(userInfo.getAccountId(), "0");
                        if (srlRefresh!=null)
                        srlRefresh.setRefreshing(false);
                    }
                }, 1200);
            }
        });
    }

    @Override
    public void showOrderList(List<ResultData> data) {
        // The presenter's list replaces the field, so onCancelOrder reads rows from this list by
        // position. data must not be null.
        orders = data;
        // An empty list only swaps the two panels: the adapter keeps its earlier items behind the
        // hidden list.
        if (orders.size() > 0) {
            llNoOrder.setVisibility(View.GONE);
            llOrderList.setVisibility(View.VISIBLE);
            adapter.setItems(orders);
        }else {
            llOrderList.setVisibility(View.GONE);
            llNoOrder.setVisibility(View.VISIBLE);
            tvStatus.setText("还没有记录");
        }
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        // Errors reuse the empty-state panel; tapping it calls onViewClicked, which loads the list
        // again.
        llOrderList.setVisibility(View.GONE);
        llNoOrder.setVisibility(View.VISIBLE);
        tvStatus.setText("网络出错，点击重试");
    }

    @Override
    public void onMeetingJoined(String visitingId, String meetId) {
        enterMeeting(visitingId, meetId);
    }

    /**
     * Nothing happens if the visiting id is null or empty. meetId must contain "_": the part before the
     * first one becomes id, so "42_x" gives "42". Without "_", indexOf returns -1 and substring
     * throws.
     */
    public final void enterMeeting(String visitingId, String meetId) {
        if (null != visitingId && visitingId.length() > 0) {
            String id = meetId.substring(0, meetId.indexOf("_"));
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("visitingId", visitingId);
            bundle.putInt("mode", 360);
            Intent intent = new Intent(context, Meeting3Activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onDeleteOrder(String orderId) {
        presenter.deleteOrder(orderId);
    }

    @Override
    public void onCancelOrder(final String orderId, String status, int pos) {
        // A row with status "2", "5" or "10" is not cancelled. Its fields are copied from orders
        // at pos into an event, and CheckFailActivity receives that event under the extra key
        // "order_id". Any other status asks for confirmation first.
        if (status.equals("2") || status.equals("5") || status.equals("10")) {
            ResultBeanEvent event=new ResultBeanEvent();
            event.setCreateTime(orders.get(pos).getCreateTime());
            event.setEscortVisitorIds(orders.get(pos).getEscortVisitorIds());
            event.setMsg(orders.get(pos).getMsg());
            event.setOrderTime(orders.get(pos).getOrderTime());
            event.setPrisonerName(orders.get(pos).getPrisonerName());
            event.setVisitorsName(orders.get(pos).getVisitorsName());
            event.setOrderType(orders.get(pos).getOrderType());
            event.setStatus(status);
            Intent intent=new Intent(activity, CheckFailActivity.class);
            intent.putExtra("order_id",event);
            ActivityNavigator.startActivity(activity, intent);
            return;
        }
        // Only a confirm calls presenter.cancelOrder; dismissing the dialog does nothing.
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

    @Override
    public void onEnterCall(String orderId, String status) {
        // A status of "0" or "2" ignores the tap. Any other status sends the account id and order
        // id to the presenter, so userInfo must be non-null here.
        if (status.equals("0") || status.equals("2")) return;
        presenter.enterMeeting(userInfo.getAccountId(), orderId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();

    }

    @Override
    public void onPause() {
        super.onPause();
        // cancel stops the scheduled tasks and purge removes them from the timer's queue. Setting
        // the field to null makes onDestroy skip a second cancel.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("-------> onResume");
        // Runs on every resume, so coming back from another screen shows current data.
        if (userInfo != null)
            presenter.loadOrderList(userInfo.getAccountId(), "0");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String msg) {
        // Reads the stored user again before loading, so the account id in use is the one stored
        // now, not the one read in initData.
        userInfo = PrefsHelper.getUserInfo();
        if (userInfo != null)
            presenter.loadOrderList(userInfo.getAccountId(), "0");
    }

    @OnClick(R.id.ll_no_order)
    public void onViewClicked() {
        // Reached through the click that MeetingListFragment_ViewBinding wires to the empty-state
        // panel; it retries the load.
        if (userInfo != null)
            presenter.loadOrderList(userInfo.getAccountId(), "0");
    }
}
