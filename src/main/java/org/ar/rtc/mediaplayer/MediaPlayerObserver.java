package org.ar.rtc.mediaplayer;

/**
 * Player events, delivered on the looper thread of ARMediaPlayer's event handler.
 */
public interface MediaPlayerObserver {
    void onPlayerStateChanged(PlayerConstans.MediaPlayerState state, PlayerConstans.MediaPlayerError error);

    void onPositionChanged(long position);

    void onPlayerEvent(PlayerConstans.MediaPlayerEvent event);

    void onMetaData(PlayerConstans.MediaPlayerMetadataType type, byte[] data);
}
