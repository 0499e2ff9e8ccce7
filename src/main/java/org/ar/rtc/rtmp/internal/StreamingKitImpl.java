/*
 * Implements StreamingKit by forwarding each call to native methods keyed by the handle that
 * nativeInitialize returns. Push events from native code come back through the inner listener to
 * the caller's StreamingEventHandler. The constructor obtains the handle, and every later call
 * passes it unchanged. Public methods return 0 whatever the native call returns, except that
 * pushStream returns -1 for an empty URL.
 */
package org.ar.rtc.rtmp.internal;

import android.content.Context;
import android.text.TextUtils;

import org.ar.rtc.RtcEngine;
import org.ar.rtc.live.LiveTranscoding;
import org.ar.rtc.rtmp.StreamingEventHandler;
import org.ar.rtc.rtmp.StreamingKit;
import org.ar.rtc.rtmp.jni.ISteamingEventHandler;
import org.ar.rtc.rtmp.jni.PushStats;

public class StreamingKitImpl
        extends StreamingKit {

    public native long nativeInitialize(Context context, Object listener);

    public native int nativeSetRtcEngine(long appId, long engineHandle);

    public native int nativePushStream(long appId, String url);

    public native int nativeUnPushStream(long appId);

    public native int nativeSetLiveTranscoding(long appId, LiveTranscoding transcoding, LiveTranscoding.TranscodingUser[] users, LiveTranscoding.RtcImage watermark, LiveTranscoding.RtcImage backgroundImage);

    public native int nativeSetMode(long appId, int mode);

    public void release() {
        nativeRelease(this.fNativeAppId);
    }

    public native void nativeRelease(long appId);

    /**
     * Native handle from nativeInitialize. It is 0 until the constructor assigns it, and it is
     * passed as appId to every native call.
     */
    private long fNativeAppId = 0L;
    private StreamingEventHandler mClientListener;
    private boolean mIsInitialized = false;

    /**
     * The handler is stored before nativeInitialize, so a callback that arrives during
     * initialisation already sees it. A null handler is accepted because every listener method
     * checks for null.
     */
    public StreamingKitImpl(Context context, StreamingEventHandler handler) {
        this.mClientListener = handler;

        this.fNativeAppId = nativeInitialize(context, new ArRtmpKitNativeListener());
        this.mIsInitialized = true;
    }

    /**
     * A null engine is skipped and still returns 0. Otherwise the engine's native handle is bound
     * to this kit's handle.
     */
    public int setRtcEngine(RtcEngine engine) {
        if (engine != null) {
            nativeSetRtcEngine(this.fNativeAppId, engine.getNativehanlde());
        }
        return 0;
    }

    /**
     * The users array, watermark and background image go to native code as separate arguments
     * alongside the object. transcoding must not be null, because its fields are read directly.
     */
    public int setLiveTranscoding(LiveTranscoding transcoding) {
        nativeSetLiveTranscoding(this.fNativeAppId, transcoding, transcoding.getUserArray(), transcoding.watermark, transcoding.backgroundImage);

        return 0;
    }

    /**
     * Only the enum's ordinal is sent, so the native side depends on the declaration order of
     * PushMode, and reordering its constants changes the mode sent. A null mode throws
     * NullPointerException.
     */
    public int setMode(PushMode mode) {
        nativeSetMode(this.fNativeAppId, mode.ordinal());

        return 0;
    }

    public int pushStream(String url) {
        // TextUtils.isEmpty covers both null and "", and returns -1 without any native call.
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        nativePushStream(this.fNativeAppId, url);
        return 0;
    }

    public int unPushStream() {
        nativeUnPushStream(this.fNativeAppId);
        return 0;
    }

    /**
     * Handed to native code at construction, and only the outer class can create it. Each callback
     * forwards its arguments unchanged to the client handler, or drops them when none was given.
     */
    public class ArRtmpKitNativeListener
            extends ISteamingEventHandler {
        private ArRtmpKitNativeListener() {
        }

        public void onStreamPushSuccess(int code) {
            if (StreamingKitImpl.this.mClientListener != null) {
                StreamingKitImpl.this.mClientListener.onStreamPushSuccess(code);
            }
        }

        public void onStreamPushReSuccess(int code) {
            if (StreamingKitImpl.this.mClientListener != null) {
                StreamingKitImpl.this.mClientListener.onStreamPushReSuccess(code);
            }
        }

        public void onStreamPushStateChanged(int state, int reason, int code) {
            if (StreamingKitImpl.this.mClientListener != null) {
                StreamingKitImpl.this.mClientListener.onStreamPushStateChanged(state, reason, code);
            }
        }

        public void onStreamPushStats(PushStats stats) {
            if (StreamingKitImpl.this.mClientListener != null) {
                StreamingKitImpl.this.mClientListener.onStreamPushStats(stats);
            }
        }
    }
}
