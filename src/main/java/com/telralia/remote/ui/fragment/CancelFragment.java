/*
 * Shows the order list that the presenter loads with status "3" for the stored account. A load
 * starts on every onResume, on every String event delivered to the fragment, after a
 * pull-to-refresh and after a tap on the empty or error panel. Results return through
 * showOrderList or showNetworkError, which switch between the list and the empty panel. Delete
 * requests from the adapter go straight to presenter.deleteOrder. Every load path does nothing
 * while userInfo is null.
 */
package com.telralia.remote.ui.fragment;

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
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.bean.UserInfo;
import com.telralia.remote.ui.adapter.MeetListPastAdapter;
import com.telralia.remote.wedget.RecycleViewDivider;
import com.telralia.remote.wedget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.Logger;
import unnamed.MeetListPresenter;
import unnamed.MeetListView;
import unnamed.PrefsHelper;
import org.greenrobot.eventbus.Subscribe;

/**
 * 已取消表单
 */

public class CancelFragment extends BaseFragment<MeetListPresenter> implements MeetListView, MeetListPastAdapter.OrderActionListener {
    @BindView(R.id.ll_)
    LinearLayout ll;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_order_list)
    LinearLayout llOrderList;

    /**
     * Starts empty for the adapter; showOrderList later replaces the reference with the
     * presenter's list.
     */
    private List<ResultData> resultList = new ArrayList<>();
    private MeetListPastAdapter adapter;
    private UserInfo userInfo;


    @Override
    public void initView() {
        presenter = new MeetListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_list;
    }

    @Override
    public void initData() {
        // Read once here; if no user is stored, every later load is skipped.
        userInfo = PrefsHelper.getUserInfo();
        rlList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        // Adds a divider one unit thick in gary_fgcolor between rows.
        rlList.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, R.color.gary_fgcolor, true));
        adapter = new MeetListPastAdapter(activity, resultList, this);
        rlList.setLayoutManager(new LinearLayoutManager(activity));
        rlList.setAdapter(adapter);
        srlRefresh.setColorSchemeResources(R.color.main_color, R.color.colorAccent, R.color.orange_f4);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The load is started 1200 ms after the pull, and the spinner is stopped at that
                // same moment, not when data arrives. Both null checks matter because unbinding
                // may already have cleared srlRefresh by the time the Runnable runs.
                ll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null && userInfo != null) {
                            presenter.loadOrderList(userInfo.getAccountId(), "3");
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
    public void showOrderList(List<ResultData> resultDatas) {
        resultList = resultDatas;
        // An empty result hides the list and shows the panel with the "no records" text instead of
        // an empty RecyclerView.
        if (resultDatas.size() > 0) {
            llNoOrder.setVisibility(View.GONE);
            llOrderList.setVisibility(View.VISIBLE);
            adapter.setItems(resultDatas);
        } else {
            llOrderList.setVisibility(View.GONE);
            llNoOrder.setVisibility(View.VISIBLE);
            tvStatus.setText("你还没有预约记录");
        }
    }

    @Override
    public void showNetworkError() {
        // The base handling runs first; this then swaps to the panel, whose tap handler retries
        // the load.
        super.showNetworkError();
        llOrderList.setVisibility(View.GONE);
        llNoOrder.setVisibility(View.VISIBLE);
        tvStatus.setText("网络出错，点击重试");
    }

    @Override
    public void onEnterCall(String orderId, String state) {

    }

    @Override
    public void onCancelOrder(String orderId, String state, int position) {

    }

    @Override
    public void onDeleteOrder(String id) {
        // The loading indicator is shown before the request; this class does not hide it again in
        // the delete path.
        showLoading();
        presenter.deleteOrder(id);
    }

    @Override
    public void onActionSuccess(String orderId, String msg) {

    }

    /**
     * Any String event reaches this fragment whatever its text, so a tab-refresh name posted by
     * AllOrderFragment also reloads this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String str) {
        if (userInfo != null) {
            showLoading();
            presenter.loadOrderList(userInfo.getAccountId(), "3");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("-------> onResume");
        // The list is reloaded each time the fragment resumes, so it reflects changes made on
        // other screens.
        if (userInfo != null) {
            showLoading();
            presenter.loadOrderList(userInfo.getAccountId(), "3");
        }
    }

    /*网络出错点击重试*/
    @OnClick(R.id.ll_no_order)
    public void onViewClicked() {
        if (userInfo != null) {
            showLoading();
            presenter.loadOrderList(userInfo.getAccountId(), "3");
        }
    }
}
