/*
 * Turns system broadcasts for the home key, screen off, screen on and phone state changes into
 * onHomeBackEvent calls on the given view. Each call passes the one shared HomeBackRecBean with
 * its action set to that broadcast. Home key and screen off are reported 500 ms later through
 * HandlerHelper's handler, and the other two are reported synchronously inside onReceive.
 */
package com.telralia.remote.recever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.telralia.remote.bean.HomeBackRecBean;

import unnamed.HandlerHelper;
import unnamed.MvpView;

/**
 * Home键监听
 */
public class HomeBackReciever extends BroadcastReceiver {
    public final MvpView callback;
    /**
     * Reused for every event, and the home-key flags are never cleared here, so later screen and
     * phone events carry them too.
     */
    public final HomeBackRecBean recBean = new HomeBackRecBean();
    public HomeBackReciever(MvpView callback) {
        this.callback = callback;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)){
            String reason = intent.getStringExtra("reason");
            // Only close-dialogs broadcasts whose reason is homekey count; other reasons, or a
            // missing one, are ignored.
            if (TextUtils.equals(reason, "homekey")) {
                recBean.setHomeKey(true);
                recBean.setHomeCheck(true);
                recBean.setPlay(false);
                HandlerHelper.getHandler(context).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The action is set only at delivery time, so an immediate event that
                        // arrives within the 500 ms cannot leave its own action in the bean for
                        // this call.
                        recBean.setAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                        callback.onHomeBackEvent(recBean);
                    }
                }, 500);
            }
        } else if(action.equals(Intent.ACTION_SCREEN_OFF)){
            HandlerHelper.getHandler(context).postDelayed(new Runnable() {
                @Override
                public void run() {
                    recBean.setAction(Intent.ACTION_SCREEN_OFF);
                    callback.onHomeBackEvent(recBean);
                }
            }, 500);
        } else if(action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)){
            recBean.setAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            callback.onHomeBackEvent(recBean);
        } else if(action.equals(Intent.ACTION_SCREEN_ON)) {
            recBean.setAction(Intent.ACTION_SCREEN_ON);
            callback.onHomeBackEvent(recBean);
        }
    }
}
