package org.ar.rtc.mediaplayer;

import android.view.TextureView;

public interface IMediaPlayerKit {
    int destroy();

    int open(String url, long startPos);

    int play();

    int stop();

    int pause();

    int seek(long pos);

    int mute(boolean muted);

    boolean isMuted();

    int adjustPlayoutVolume(int volume);

    int getPlayoutVolume();

    long getPlayPosition();

    long getDuration();

    int getState();

    int getStreamCount();

    MediaStreamInfo getStreamInfo(int index);

    int selectAudioTrack(int index);

    int setView(TextureView view);

    int setRenderMode(int renderMode);

    int setPlayerOption(String option, int value);

    int setLogFilter(int filter);

    int changePlaybackSpeed(PlayerConstans.MediaPlayerPlaySpeed speed);

    int registerPlayerObserver(MediaPlayerObserver observer);

    int unRegisterPlayerObserver(MediaPlayerObserver observer);

    int registerVideoFrameObserver(VideoFrameObserver observer);

    void unRegisterVideoFrameObserver(VideoFrameObserver observer);

    int registerAudioFrameObserver(AudioFrameObserver observer);

    void unRegisterAudioFrameObserver(AudioFrameObserver observer);
}
