/*
 * Fragment counterpart of BaseActivity, without the watermark, broadcast receiver or app-level
 * tracking. onAttach keeps the host activity and context, and onCreateView inflates the subclass
 * layout. onViewCreated binds views, runs initView, attaches the presenter and registers on the
 * event bus, then onActivityCreated creates the loading dialog and calls initData. onDestroyView
 * reverses the binding, presenter attachment and event-bus registration, so they follow the view's
 * lifetime, not the fragment's.
 */
package com.telralia.remote.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telralia.remote.app.C;
import com.telralia.remote.app.HtApplication;
import com.telralia.remote.bean.HomeBackRecBean;
import com.telralia.remote.bean.ResultBeanEvent;
import com.telralia.remote.bean.UserInfo;
import com.telralia.remote.ui.activity.LoginActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.BasePresenter;
import unnamed.BaseView;
import unnamed.EventBusHelper;
import unnamed.LoadingDialog;
import unnamed.PrefsHelper;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    public View rootView;//布局
    public T presenter;
    public Activity activity;
    public Context context;
    public Unbinder unbinder;
    public LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes from XML are not
        // applied against the container.
        rootView = inflater.inflate(getLayoutId(), null);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so initData always follows initView and the presenter
        // attachment.
        loadingDialog = new LoadingDialog(getContext(), "正在加载..");
        initData();
    }

    @Override
    public void onAttach(Context context) {
        // The cast requires the host context to be an Activity.
        activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        //EventBus 发布事件到此处,可以做全局的一些消息通知
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultBeanEvent(ResultBeanEvent bean) {
    }

    @Override
    public void onDestroyView() {
        EventBusHelper.getDefault().unregister(this);
        // Detached but kept, so the next onViewCreated can attach it again when the view is
        // rebuilt.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
        //Fragment中添加上需要调用：内置了解绑！
        unbinder.unbind();
        if (null != loadingDialog) {
            loadingDialog = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //使用ButterKnife：Fragment绑定！
        // Bound before initView, so subclasses can use the bound fields there.
        unbinder = ButterKnife.bind(this, view);
        initView();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Registered with each view and unregistered in onDestroyView, so a pager page whose view
        // is rebuilt still gets the events.
        EventBusHelper.getDefault().register(this);
    }

    @Override
    public void onHomeBackEvent(HomeBackRecBean bean) {
    }

    @Override
    public void showLoading() {

        // No null check here, so this works only between onActivityCreated and onDestroyView.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showNetworkError() {
        hideLoading();
    }

    @Override
    public void onComplete() {

    }

    /**
     * Unlike BaseActivity.logout, this also clears the stored phone.
     */
    @Override
    public void logout() {
        PrefsHelper.setLoggedIn(false);// 设置为未登录状态
        AppUtils.unbindAliyunAccount();
        // 清除所有的数据存储
        PrefsHelper.saveUserInfo(new UserInfo());
        PrefsHelper.setToken(C.TOKEN_DAFLAUT);
        PrefsHelper.setUserId("-1");
        PrefsHelper.setUserPhone("");
        HtApplication.getInstance().removeAll();
        ActivityNavigator.startForResult(0, activity, LoginActivity.class, "exit", "exit");
    }
}
