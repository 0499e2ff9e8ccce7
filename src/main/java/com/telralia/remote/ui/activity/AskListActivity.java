/*
 * Lists the current user's asks. initData sets up an empty adapter and asks AskListPresenter to
 * load by the user's phone number, and the presenter answers through showAskList. Pull-to-refresh
 * repeats the load after a delay. initView must create the presenter before initData uses it.
 */
package com.telralia.remote.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.bean.AskListBesn;
import com.telralia.remote.bean.UserInfo;
import com.telralia.remote.ui.adapter.AskListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AskListPresenter;
import unnamed.AskListView;
import unnamed.PrefsHelper;

public class AskListActivity extends BaseActivity<AskListPresenter> implements AskListView {

    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.ll_no_ask)
    public LinearLayout llNoAsk;
    @BindView(R.id.ll_ask_list)
    public LinearLayout llAskList;
    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rl_list)
    public RecyclerView rlList;
    public List<AskListBesn> askList;
    public UserInfo userInfo;
    public AskListAdapter adapter;

    @Override
    public void showAskList(List<AskListBesn> list) {
        // The adapter gets the new list first. Then the empty and filled panels are switched so
        // only one of them shows; for example, zero items shows the no-ask panel.
        adapter.setData(list);
        if (list.size() > 0) {
            llAskList.setVisibility(View.VISIBLE);
            llNoAsk.setVisibility(View.GONE);
        } else {
            llNoAsk.setVisibility(View.VISIBLE);
            llAskList.setVisibility(View.GONE);
        }

    }


    @Override
    public void initData() {
        rlList.setLayoutManager(new LinearLayoutManager(this));
        askList = new ArrayList<>();
        showLoading();
        userInfo = PrefsHelper.getUserInfo();
        // The adapter starts with this empty list, so nothing shows until showAskList arrives.
        adapter = new AskListAdapter(askList, this);
        rlList.setAdapter(adapter);
        presenter.loadAskList(userInfo.getTelephone());


        srlRefresh.setColorSchemeResources(R.color.main_color, R.color.colorAccent, R.color.orange_f4);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload and the spinner stop run 1200 ms later on the view's queue, and the
                // spinner stops then whether or not the load has returned.
                rl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null && userInfo != null) {
                            presenter.loadAskList(userInfo.getTelephone());
                        }
                        // unbind sets srlRefresh to null, so this check keeps the task away from a
                        // torn-down view if the delay outlives the screen.
                        if (srlRefresh != null && userInfo != null) {
                            srlRefresh.setRefreshing(false);
                        }
                    }
                }, 1200);
            }
        });
    }

    @Override
    public void initView() {
        this.presenter = new AskListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_list;
    }
}
