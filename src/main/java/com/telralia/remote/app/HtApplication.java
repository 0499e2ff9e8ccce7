/*
 * Application subclass that, in onCreate, stores itself and its context statically, makes a random
 * nickname, registers the Aliyun cloud push channel, reads the push device ID, fills C.filterPages
 * and then runs AppInitializer. It also tracks live activities in a set. BaseActivity adds to that
 * set on create and removes from it on destroy, so removeAll, removeExcept and exitApp can finish
 * every screen still open.
 */
package com.telralia.remote.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import unnamed.AppInitializer;

public class HtApplication extends Application {

    private static Context context;
    private static HtApplication instance;

    // 推送通道的设备ID
    private String pushId;

    private String mNickName;
    private Set<Activity> allActivities;

    /**
     * Normally returns the instance assigned in onCreate. Only when called before onCreate does it
     * construct a bare HtApplication, which the framework has not attached to a context.
     */
    public static HtApplication getInstance() {
        if (instance == null) {
            instance = new HtApplication();
        }
        return instance;
    }

    /**
     * 初始化云推送通道
     */
    private void initCloudChannel(Context applicationContext) {
        // The factory is initialised before getCloudPushService is used, both here and in
        // onCreate.
        PushServiceFactory.init(applicationContext);
        PushServiceFactory.getCloudPushService().register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d("aliyun-push", "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // A failed registration is only logged; app startup carries on either way.
                Log.d("aliyun-push", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" +
                        errorMessage);
            }
        });
    }

    /**
     * The set is created on first use; because it is a HashSet, adding the same activity twice
     * keeps one entry.
     */
    public void addActivity(Activity ac) {
        if (allActivities == null) {
            allActivities = new HashSet<>();// 生成管理器
        }
        allActivities.add(ac);
    }




    /**
     * Finishes every tracked activity, then kills this app's own process.
     */
    public void exitApp(){
        if(null != allActivities){
            synchronized(allActivities) {
                for (Activity activity : allActivities) {
                    activity.finish();
                }
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getInstance and getContext already return this object for the rest of
        // onCreate, including AppInitializer.init.
        instance = this;
        context = getApplicationContext();
        // 随机生成一个UUID作为默认的ID
        mNickName = UUID.randomUUID().toString().replace("-", "");
        // 初始化云推送通道
        initCloudChannel(this);
        // 获取推送通道的设备ID
        pushId = PushServiceFactory.getCloudPushService().getDeviceId();
        //添加不需要加水印的页面
        addNoWaterMarkPage("WelcomeActivity", "LoginActivity", "Register2Activity", "Meeting3Activity", "PushMsgActivity");
        //初始化
        AppInitializer.init(this);
    }

    /**
     * 添加不需要显示水印的页面
     */
    private void addNoWaterMarkPage(String... pages) {
        if (pages.length > 0) {
            for (int i = 0; i < pages.length; i++) {
                // Names are appended in argument order; calling this method again adds duplicates.
                C.filterPages.add(pages[i]);
            }
        }
    }

    public void removeActivity(Activity ac) {
        if (allActivities != null) {
            allActivities.remove(ac);
        }
    }

    public void removeAll() {
        if (allActivities != null) {
            synchronized (allActivities) {
                for (Activity activity : allActivities) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Keeps activities whose class is exactly exceptCls (subclasses do not count) and skips any
     * that are already finishing.
     */
    public void removeExcept(Class<?> exceptCls) {
        if (allActivities != null) {
            synchronized (allActivities) {
                for (Activity activity : allActivities) {
                    if (!activity.getClass().equals(exceptCls) && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        }
    }

    public static Context getContext() {
        return context;
    }

    public String getNickName() {
        return mNickName;
    }

    /**
     * Builds "visitor" followed by the current millisecond count, so two calls in the same
     * millisecond return the same ID.
     */
    public String getVisitorUserId() {
        return "visitor" + System.currentTimeMillis();
    }


}
