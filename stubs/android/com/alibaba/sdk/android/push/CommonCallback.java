/*
 * Stand-in for Alibaba's cloud push SDK (no registry serves it): the callback of register.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
