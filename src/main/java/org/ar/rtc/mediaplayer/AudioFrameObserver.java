package org.ar.rtc.mediaplayer;

public interface AudioFrameObserver {
    void onFrame(AudioFrame frame);
}
