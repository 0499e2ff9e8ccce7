package org.ar.rtc.mediaplayer;

public interface VideoFrameObserver {
    void onFrame(VideoFrame frame);
}
