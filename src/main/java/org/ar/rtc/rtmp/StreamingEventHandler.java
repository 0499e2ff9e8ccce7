package org.ar.rtc.rtmp;

import org.ar.rtc.rtmp.jni.PushStats;

public interface StreamingEventHandler {
    void onStreamPushSuccess(int code);

    void onStreamPushReSuccess(int code);

    void onStreamPushStateChanged(int state, int reason, int code);

    void onStreamPushStats(PushStats stats);
}
