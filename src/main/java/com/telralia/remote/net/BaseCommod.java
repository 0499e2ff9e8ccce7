package com.telralia.remote.net;

/**
 * 网络请求的Command
 */
public abstract class BaseCommod {
    /**
     * 相对解的url
     */
    public abstract String getUrl();
}
