/*
 * Stand-in for Alibaba's cloud push SDK (no registry serves it): registration always succeeds,
 * the device id is stable for the installation, the account is
 * unbound on logout.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class CloudPushService {
    private SharedPreferences prefs;

    void init(Context context) {
        prefs = context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
        if (!prefs.contains("device_id")) {
            prefs.edit().putString("device_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public void register(Context context, CommonCallback callback) {
        init(context);
        callback.onSuccess("success");
    }

    public String getDeviceId() {
        return prefs == null ? null : prefs.getString("device_id", null);
    }

    public void unbindAccount(CommonCallback callback) {
        callback.onSuccess("unbind");
    }
}
