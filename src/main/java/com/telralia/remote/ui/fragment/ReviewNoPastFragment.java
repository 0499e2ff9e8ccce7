/*
 * Shows a filtered list of the user's meetings and handles the actions its adapter reports.
 * MeetListPresenter loads the list for the stored account with type "2" and hands it to
 * showOrderList. That method keeps the matching items in meetingList, which is shared with
 * MeetListPastAdapter, and switches between the list panel and the empty panel. Item callbacks
 * lead to a detail screen, a confirmed cancel, a delete or a meeting join, and the join result
 * comes back through onMeetingJoined to start Meeting3Activity.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.Logger;
import unnamed.MeetListPresenter;
import unnamed.MeetListView;
import unnamed.PrefsHelper;

/**
 * Lists meetings whose state is "2" or "5", refreshed on resume, on pull-to-refresh, on a tap on
 * the empty panel and on any String event.
 */
public class ReviewNoPastFragment extends BaseFragment<MeetListPresenter> implements MeetListView, MeetListPastAdapter.OrderActionListener {

    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rl_list)
    public RecyclerView rlList;
    @BindView(R.id.ll_order_list)
    public LinearLayout llOrderList;
    @BindView(R.id.tv_status)
    public TextView tvStatus;

    public MeetListPastAdapter meetAdapter;
    /**
     * The same list instance is passed to the adapter in initData; showOrderList refills it in
     * place and also calls setItems.
     */
    public List<ResultData> meetingList = new ArrayList<>();
    @BindView(R.id.ll_)
    public LinearLayout ll;
    @BindView(R.id.ll_no_order)
    public LinearLayout llNoOrder;

    /**
     * Read from PrefsHelper in initData and on each refresh event. While it is null, the loads in
     * onResume, the empty-panel tap and pull-to-refresh are skipped.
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

    /**
     * 显示失败
     */
    @Override
    public void showNetworkError() {
        // Reuses the empty panel for the error, so a tap on it (onViewClicked) retries the load.
        super.showNetworkError();
        llOrderList.setVisibility(View.GONE);
        llNoOrder.setVisibility(View.VISIBLE);
        tvStatus.setText("\u7f51\u7edc\u51fa\u9519\uff0c\u70b9\u51fb\u91cd\u8bd5");
    }

    @Override
    public void showOrderList(List<ResultData> resultDataList) {
        // Cleared before refilling so a reload replaces the items instead of adding to them.
        meetingList.clear();
        for (int i = 0; i < resultDataList.size(); i++) {
            // Only states "2" and "5" are kept from what the presenter returns for type "2"; with
            // none, the empty panel shows.
            if ("2".equals(resultDataList.get(i).getState()) || "5".equals(resultDataList.get(i).getState())) {
                meetingList.add(resultDataList.get(i));
            }

        }
        if (meetingList.size() > 0) {
            llNoOrder.setVisibility(View.GONE);
            llOrderList.setVisibility(View.VISIBLE);
            meetAdapter.setItems(meetingList);
        } else {
            llOrderList.setVisibility(View.GONE);
            llNoOrder.setVisibility(View.VISIBLE);
            tvStatus.setText("\u8fd8\u6ca1\u6709\u8bb0\u5f55");
        }
    }

    @Override
    public void initData() {
        userInfo = PrefsHelper.getUserInfo();
        rlList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        rlList.addItemDecoration(new RecycleViewDivider(context,
                LinearLayoutManager.HORIZONTAL, 1, R.color.gary_fgcolor, true));

        meetAdapter = new MeetListPastAdapter(activity, meetingList, this);
        rlList.setLayoutManager(new LinearLayoutManager(activity));
        rlList.setAdapter(meetAdapter);

        srlRefresh.setColorSchemeResources(R.color.main_color, R.color.colorAccent, R.color.orange_f4);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The load starts after 1200 ms, and the spinner stops as soon as that request is
                // sent, not when results arrive. The null checks skip either step if its field is
                // null by then.
                ll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null && userInfo != null)
                            presenter.loadOrderList(userInfo.getAccountId(), "2");
                        if (srlRefresh != null) {
                            srlRefresh.setRefreshing(false);
                        }

                    }
                }, 1200);
            }
        });
    }

    @Override
    public void onCancelOrder(final String orderId, final String state, final int position) {
        // States "2", "5" and "10" open CheckFailActivity with a copy of the item's fields; any
        // other state asks for confirmation before cancelOrder. position must index meetingList as
        // the adapter currently shows it.
        if (state.equals("2") || state.equals("5") || state.equals("10")) {
            ResultBeanEvent event = new ResultBeanEvent();
            event.setCreateTime(meetingList.get(position).getCreateTime());
            event.setEscortVisitorIds(meetingList.get(position).getEscortVisitorIds());
            event.setMsg(meetingList.get(position).getMsg());
            event.setOrderTime(meetingList.get(position).getOrderTime());
            event.setPrisonerName(meetingList.get(position).getPrisonerName());
            event.setVisitorsName(meetingList.get(position).getVisitorsName());
            event.setOrderType(meetingList.get(position).getOrderType());
            // The status comes from the state argument, not from the item.
            event.setStatus(state);
            Intent intent = new Intent(activity, CheckFailActivity.class);
            // The whole event travels under the key "order_id", not just an id.
            intent.putExtra("order_id", event);
            ActivityNavigator.startActivity(activity, intent);
        } else {
            AppUtils.showConfirmDialog(activity, "\u4f60\u786e\u8ba4\u8981\u53d6\u6d88\u9884\u7ea6\u5417\uff1f", new AppUtils.ConfirmListener() {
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

    @Override
    public void onDeleteOrder(String orderId) {
        presenter.deleteOrder(orderId);
    }

    @Override
    public void onEnterCall(String orderId, String state) {
        // Only states "1" and "4" start a join, and the result returns via onMeetingJoined.
        // userInfo must be non-null here.
        if (state.equals("1") || state.equals("4")) {
            presenter.enterMeeting(userInfo.getAccountId(), orderId);
        }
    }

    /**
     * 呼叫消息弹框面板
     *
     * @param visitingId
     */
    public final void openMeeting(final String visitingId, final String meetId) {
        // An empty visiting id is ignored.
        if (visitingId == null || visitingId.length() <= 0) return;
        // meetId must contain "_"; otherwise indexOf returns -1 and substring throws. The id
        // is the part before the first "_", e.g. "12_abc" gives "12".
        String id = meetId.substring(0, meetId.indexOf("_"));
        // The bundle carries the id prefix, the visiting id and a fixed mode value to
        // Meeting3Activity.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("visitingId", visitingId);
        bundle.putInt("mode", 360);

        Intent intent = new Intent(context, Meeting3Activity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onMeetingJoined(String visitingId, String meetId) {
        openMeeting(visitingId, meetId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String message) {
        // Any String posted on the bus triggers this on the main thread. User info is re-read
        // first, so info saved after initData is picked up.
        userInfo = PrefsHelper.getUserInfo();
        if (userInfo != null)
            presenter.loadOrderList(userInfo.getAccountId(), "2");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("-------> onResume");
        // Reloads each time the fragment resumes, using the userInfo cached in initData or by the
        // last event.
        if (userInfo != null)
            presenter.loadOrderList(userInfo.getAccountId(), "2");
    }

    @OnClick(R.id.ll_no_order)
    public void onViewClicked() {
        if (userInfo != null) {
            presenter.loadOrderList(userInfo.getAccountId(), "2");
        }

    }
}
