/*
 * Base for the app's screens. onCreate sets FLAG_SECURE, registers a broadcast receiver for
 * screen, system-dialog, connectivity and phone-state events, inflates the subclass layout,
 * registers on the event bus and adds a watermark unless the page is listed in C.filterPages. It
 * then binds views, calls initView, attaches the presenter, registers with HtApplication and
 * finally calls initData. onDestroy undoes these registrations. A presenter set by a subclass in
 * initView is therefore attached before initData runs.
 */
package com.telralia.remote.base;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telralia.remote.R;
import com.telralia.remote.app.C;
import com.telralia.remote.app.HtApplication;
import com.telralia.remote.bean.HomeBackRecBean;
import com.telralia.remote.bean.ResultBeanEvent;
import com.telralia.remote.bean.UserInfo;
import com.telralia.remote.recever.HomeBackReciever;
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
import unnamed.Tracker;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Must be set by a field initializer or in initView; it is checked only once, right after
     * initView, and otherwise never gets attached.
     */
    public T presenter;//需要注入的p
    public Activity activity;
    public LoadingDialog loadingDialog;//加载进度条
    public Unbinder unbinder; //解绑view注解
    public HomeBackReciever homeBackReceiver;// Home键等系统事件监听广播

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview; it is set
        // before any content is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        homeBackReceiver = new HomeBackReciever(this);// 监听home点击事件
        IntentFilter filter = new IntentFilter();// 创建intent过滤器
        filter.addAction(Intent.ACTION_SCREEN_OFF);// 锁屏
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);// 关闭系统对话框（如按home键）
        filter.addAction(Intent.ACTION_SCREEN_ON);// 亮屏
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("android.intent.action.PHONE_STATE");// 电话状态改变
        // Registered before super.onCreate and unregistered in onDestroy, so each registration is
        // paired with one unregistration.
        registerReceiver(homeBackReceiver, filter);// 注册监听
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        EventBusHelper.getDefault().register(this);
        // Uses the simple class name, so a subclass named LoginActivity, for example, gets no
        // watermark.
        if (needsWaterMark(getClass().getSimpleName())) {
            String userName = PrefsHelper.getUserName();
            if (userName.length() > 4) {
                userName.substring(userName.length() - 4, userName.length());
            }
            // The watermark text is the real name, a space, then the full user name.
            Tracker.getInstance().addWatermark(this, PrefsHelper.getRealName() + " " + PrefsHelper.getUserName());// 添加全局水印
        }
        // 改变状态栏颜色
        AppUtils.setStatusBarColor(this, R.color.main_color);
        // showLoading and hideLoading use this dialog without a null check, so they work only
        // between this point and onDestroy, which clears it.
        loadingDialog = new LoadingDialog(this, "正在加载..");
        // Binding happens after setContentView so the views exist, and before initView so
        // subclasses can use the bound fields there.
        unbinder = ButterKnife.bind(this);
        activity = this;
        initView();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Tracked so that logout's removeAll and HtApplication.exitApp can finish this screen.
        HtApplication.getInstance().addActivity(this);
        initData();
    }

    /**
     * This empty handler gives every subclass at least one subscriber method for the register call
     * in onCreate; override it to handle ResultBeanEvent on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultBeanEvent(ResultBeanEvent bean) {
    }

    @Override
    public void onDestroy() {
        EventBusHelper.getDefault().unregister(this);
        HtApplication.getInstance().removeActivity(this);
        if (homeBackReceiver != null) {
            unregisterReceiver(homeBackReceiver);
        }
        super.onDestroy();
        ///解绑p
        if (null != presenter) {
            presenter.detachView();
            presenter = null;
        }
        if (null != loadingDialog) {
            loadingDialog = null;
        }
        if (null != unbinder) {
            unbinder = null;
        }
    }

    @Override
    public void onHomeBackEvent(HomeBackRecBean bean) {
    }

    @Override
    public void showLoading() {

        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void showNetworkError() {
        hideLoading();
    }

    /**
     * Marks the user logged out, unbinds the push account, stores an empty UserInfo, the default
     * token and user ID "-1", finishes every tracked activity including this one, then opens
     * LoginActivity through ActivityNavigator.
     */
    @Override
    public void logout() {
        PrefsHelper.setLoggedIn(false);
        AppUtils.unbindAliyunAccount();
        PrefsHelper.saveUserInfo(new UserInfo());
        PrefsHelper.setToken(C.TOKEN_DAFLAUT);
        PrefsHelper.setUserId("-1");
        HtApplication.getInstance().removeAll();

        ActivityNavigator.startForResult(0, this, LoginActivity.class, "exit", "exit");
    }

    // 页面不在不加水印列表中时返回true
    public final boolean needsWaterMark(String pageName) {
        // Starts as true and turns false on any match; with an empty list it stays true. For
        // example, "LoginActivity" gives false, while a name not in the list gives true.
        boolean needsWaterMark = true;
        if (C.filterPages.size() > 0) {
            for (int i = 0; i < C.filterPages.size(); i++) {
                if (pageName.equals(C.filterPages.get(i))) {
                    needsWaterMark = false;
                }
            }
        }
        return needsWaterMark;
    }
}
