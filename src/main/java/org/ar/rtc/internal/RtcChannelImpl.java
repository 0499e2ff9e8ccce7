package org.ar.rtc.internal;

import org.ar.rtc.RtcChannel;
import org.ar.rtc.RtcEngineImpl;

/**
 * A channel held by the native engine under a handle; 0 until initialize gives one.
 */
public class RtcChannelImpl implements RtcChannel {
    private long mNativeHandle = 0;

    public int initialize(RtcEngineImpl engine, long nativeHandle) {
        this.mNativeHandle = nativeHandle;
        return 0;
    }

    public boolean isInitialized() {
        return mNativeHandle != 0;
    }

    public long getNativeHandle() {
        return mNativeHandle;
    }

    public String channelId() {
        return nativeChannelId(mNativeHandle);
    }

    private native String nativeChannelId(long nativeHandle);
}
