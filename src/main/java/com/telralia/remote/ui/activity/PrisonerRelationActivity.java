/*
 * Lists either the prisoners linked to an account or the account's companion visitors, chosen by
 * the "ac_type" extra: "prisoner_ac" selects prisoners, and any other value selects visitors.
 * loadList runs from initData, onResume and an AddPersonEvent. It installs the adapter, the
 * pull-to-refresh handler and the title-bar add action for the current mode, then asks the
 * presenter to load. The presenter answers through onPrisonerListLoaded or showVisitors. In
 * visitor mode the add button loads prisoners instead, and their checked entries are passed to
 * VisitorAddActivity.
 */
package com.telralia.remote.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.bean.AddPersonEvent;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.ui.adapter.PrisonerRelationAdapter;
import com.telralia.remote.ui.adapter.VisitorInfoAdapter;
import com.telralia.remote.wedget.RecycleViewDivider;
import com.telralia.remote.wedget.SwipeItemLayout;
import com.telralia.remote.wedget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.PrisonerRelationPresenter;
import unnamed.PrisonerRelationView;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;

/**
 * 关联人员
 */

public class PrisonerRelationActivity extends BaseActivity<PrisonerRelationPresenter> implements PrisonerRelationView, PrisonerRelationAdapter.OnDeleteListener, VisitorInfoAdapter.OnDeleteListener {
    @BindView(R.id.ll_no_prisoner) public LinearLayout llNoPrisoner;
    @BindView(R.id.rl_list) public RecyclerView rlList;
    @BindView(R.id.srl_refresh) public SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_prisoner_list) public LinearLayout llPrisonerList;//监员列表
    @BindView(R.id.ll) public LinearLayout ll;
    @BindView(R.id.title_bar) public TitleBar titleBar;
    @BindView(R.id.tv_status) public TextView tvStatus;//当前提示
    /**
     * The account whose relations are listed. It is passed to every presenter call and forwarded
     * to the add screens.
     */
    public String accountId;
    /**
     * The mode switch. It is dereferenced with equals, so it must be set before loadList or
     * onViewClicked runs.
     */
    public String acType;
    public PrisonerRelationAdapter adapter;//在押人员的适配器
    public VisitorInfoAdapter visitorAdapter;//亲属信息适配器
    /**
     * Replaced by each non-empty prisoner load rather than copied into, so the next adapter that
     * loadList builds starts from the loaded data.
     */
    public List<ResultData> prisonerList = new ArrayList<>();//在押人员列表
    public List<ResultData> visitorList = new ArrayList<>();//陪同人员列表


    /**
     * 网络不稳定
     */
    @Override public void showNetworkError() {
        // Reuses the empty-state panel as a retry target, because a click on it reloads through
        // onViewClicked.
        super.showNetworkError();
        llNoPrisoner.setVisibility(View.VISIBLE);
        llPrisonerList.setVisibility(View.GONE);
        tvStatus.setText("网络异常，请点击重试");
    }

    /**
     * 加载在押人员
     */
    @Override public void onPrisonerListLoaded(List<ResultData> resultDataList) {
        hideLoading();
        // An empty result is handled differently per mode. Prisoner mode shows the empty panel
        // with a prompt, while visitor mode only shows a toast and stays on this screen.
        if (resultDataList.size() > 0) {
            prisonerList = resultDataList;
            llPrisonerList.setVisibility(View.VISIBLE);
            llNoPrisoner.setVisibility(View.GONE);
            // In this class, prisoners are loaded in visitor mode only from the title-bar add
            // button. In that mode the list is therefore used to pick relations for a new visitor
            // rather than to be displayed.
            if (acType.equals("prisoner_ac")) {
                adapter.setResults(resultDataList);
            } else {
                // The list is cleared first so that repeated taps do not pile up names. Only
                // entries whose check flag is "1" are kept, each as name, dash, number; for
                // example, name A with number 12 becomes "A-12".
                relationNames.clear();
                for (ResultData resultData : resultDataList) {
                    if (resultData.getCheckFlag().equals("1")) {
                        relationNames.add(resultData.getName() + "-" + resultData.getNo());
                    }
                }
                Intent intent = new Intent(PrisonerRelationActivity.this, VisitorAddActivity.class);
                intent.putExtra("ac_type", "family_ac");
                // The cast lets the ArrayList travel as a Serializable extra. The form is opened
                // in family_ac mode for the same account.
                intent.putExtra("list", (Serializable) relationNames);
                intent.putExtra("account_id", accountId);
                ActivityNavigator.startActivity(PrisonerRelationActivity.this, intent);
            }

        } else {
            //没有在押人员信息
            if (acType.equals("prisoner_ac")) {//添加在押人员信息
                llNoPrisoner.setVisibility(View.VISIBLE);
                llPrisonerList.setVisibility(View.GONE);
                tvStatus.setText("点击右上角添加关联人员信息");
            } else {
                ToastUtil.show("请先添加关联人员");
            }
        }
    }

    @Override public void initData() {
        accountId = getIntent().getStringExtra("account_id");
        acType = getIntent().getStringExtra("ac_type");

        // The swipe touch listener, the one-pixel divider and the layout manager are set here
        // once, not in loadList, because loadList runs repeatedly and added listeners and
        // decorations would otherwise accumulate.
        rlList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(activity));
        rlList.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.HORIZONTAL, 1, R.color.gary_fgcolor, true));
        rlList.setLayoutManager(new LinearLayoutManager(this));
        srlRefresh.setColorSchemeResources(R.color.main_color, R.color.colorAccent, R.color.orange_f4);

        loadList();
    }

    public final void loadList() {
        // Each call builds a new adapter and sets a new refresh listener, replacing the previous
        // ones, and also starts a fresh load.
        showLoading();
        if (acType.equals("prisoner_ac")) {

            // The load is requested before the adapter exists. The adapter starts from the last
            // stored prisonerList, and onPrisonerListLoaded updates it when results arrive.
            presenter.loadPrisoners(accountId);
            //在押人员
            adapter = new PrisonerRelationAdapter(activity, prisonerList, PrisonerRelationActivity.this);
            rlList.setAdapter(adapter);

            //刷新
            srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override public void onRefresh() {
                    // A refresh waits 1200 ms before reloading and then stops the spinner straight
                    // away, not when data arrives. The null checks skip the work if presenter or
                    // srlRefresh was cleared during the delay.
                    ll.postDelayed(new Runnable() {
                        @Override public void run() {
                            if (presenter != null) {
                                presenter.loadPrisoners(accountId);
                            }
                            if (srlRefresh != null) {
                                srlRefresh.setRefreshing(false);
                            }
                        }
                    }, 1200);
                }
            });

            titleBar.setOnClickAddListener(new TitleBar.OnClickAddListener() {
                @Override public void onClickAdd() {
                    Intent intent = new Intent(PrisonerRelationActivity.this, PrisonerRelationAddActivity.class);
                    intent.putExtra("account_id", accountId);
                    intent.putExtra("ac_type", "prisoner_ac");
                    ActivityNavigator.startActivity(PrisonerRelationActivity.this, intent);
                }
            });

            titleBar.setContentText("关联人员");
        } else {
            presenter.loadVisitors(accountId);
            //陪同人员
            visitorAdapter = new VisitorInfoAdapter(activity, visitorList, PrisonerRelationActivity.this);
            rlList.setAdapter(visitorAdapter);

            //刷新
            srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override public void onRefresh() {
                    ll.postDelayed(new Runnable() {
                        @Override public void run() {
                            if (presenter != null) {
                                presenter.loadVisitors(accountId);
                            }
                            if (srlRefresh != null) {
                                srlRefresh.setRefreshing(false);
                            }
                        }
                    }, 1200);
                }
            });

            // In visitor mode the add button loads prisoners first. onPrisonerListLoaded then
            // opens the visitor form with the checked prisoners.
            titleBar.setOnClickAddListener(new TitleBar.OnClickAddListener() {
                @Override public void onClickAdd() {
                    //刷新在押人员
                    presenter.loadPrisoners(accountId);
                }
            });

            titleBar.setContentText("陪同人员");
        }
    }

    /**
     * Delivered on the main thread. It takes the mode and account from the event and rebuilds the
     * list for them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onAddPersonEvent(AddPersonEvent event) {
        acType = event.mType;
        accountId = event.mAccountId;
        loadList();
    }

    /**
     * Reloads on every return to the screen, so changes made on the add screens appear here.
     */
    @Override public void onResume() {
        super.onResume();
        loadList();
    }

    /**
     * Labels of checked prisoners, rebuilt on each prisoner load in visitor mode and sent to
     * VisitorAddActivity.
     */
    public List<String> relationNames = new ArrayList<>();


    @Override public int getLayoutId() {
        return R.layout.activity_prisoner_relation;
    }

    @Override public void initView() {
        presenter = new PrisonerRelationPresenter();
    }

    /**
     * A tap on the empty or error panel retries the load for the current mode without rebuilding
     * the adapter.
     */
    @OnClick(R.id.ll_no_prisoner)
    public void onViewClicked() {
        if (acType.equals("prisoner_ac")) {
            presenter.loadPrisoners(accountId);
        } else {
            presenter.loadVisitors(accountId);
        }
    }

    @Override public void showVisitors(List<ResultData> visitorList) {
        hideLoading();
        // The parameter shadows the field of the same name. An empty result leaves the field and
        // the adapter holding the previous list, and only switches to the empty panel.
        if (visitorList.size() > 0) {
            llPrisonerList.setVisibility(View.VISIBLE);
            llNoPrisoner.setVisibility(View.GONE);
            // Kept in the field too, so a rebuilt adapter shows the loaded list.
            this.visitorList = visitorList;
            visitorAdapter.setData(visitorList);
        } else {
            llNoPrisoner.setVisibility(View.VISIBLE);
            llPrisonerList.setVisibility(View.GONE);
            tvStatus.setText("点击右上角添加陪同人员信息");
        }
    }

    /**
     * 删除陪同人员
     */
    @Override public void onDelete(String flag, String other, String chargeNo) {
        // Deletion is delegated with the account, flag and charge number. The shown list is not
        // changed here, so it updates only when a later load runs.
        presenter.deleteVisitor(accountId, flag, chargeNo);
    }

    /**
     * 删除在押人员
     */
    @Override public void onDeleteRequested(String belongId, String systemId) {
        // Only belongId is sent to identify the prisoner being removed. The list refreshes only on
        // a later load.
        presenter.deletePrisoner(accountId, belongId);
    }
}
