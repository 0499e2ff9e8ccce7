/*
 * Exposes the media player through plain forwarding methods: the constructor creates an
 * ARMediaPlayer, and each method passes its arguments to it unchanged. Every method first checks
 * that the player exists. If it does not, int and long methods return -1, getStreamInfo returns
 * null, isMuted returns false, and the void register and unregister methods do nothing. Results
 * are returned as the player gives them, except that registerPlayerObserver and
 * unregisterPlayerObserver return void and drop the player's result.
 */
package org.ar.rtc.mediaplayer;

import android.content.Context;
import android.view.TextureView;

public class ARMediaPlayerKit {

    /**
     * The field is typed as the interface, so only IMediaPlayerKit methods are reachable through
     * it; it is assigned only in the constructor.
     */
    private IMediaPlayerKit mediaPlayer = null;

    public ARMediaPlayerKit(Context context) {
        // Creating the player here initializes native state and binds player events to this
        // thread's looper, so construct the kit on the thread that should receive player
        // callbacks.
        mediaPlayer = new ARMediaPlayer(context);
    }

    public void registerPlayerObserver(MediaPlayerObserver mediaPlayerObserver) {
        if (mediaPlayer != null) {
            mediaPlayer.registerPlayerObserver(mediaPlayerObserver);
        }
    }

    /**
     * The player turns the native frame callback off once its audio observer list is empty after
     * this removal.
     */
    public void unregisterAudioFrameObserver(AudioFrameObserver audioFrameObserver) {
        if (mediaPlayer != null) {
            mediaPlayer.unRegisterAudioFrameObserver(audioFrameObserver);
        }
    }

    public void unregisterPlayerObserver(MediaPlayerObserver mediaPlayerObserver) {
        if (mediaPlayer != null) {
            mediaPlayer.unRegisterPlayerObserver(mediaPlayerObserver);
        }
    }

    public void unregisterVideoFrameObserver(VideoFrameObserver videoFrameObserver) {
        if (mediaPlayer != null) {
            mediaPlayer.unRegisterVideoFrameObserver(videoFrameObserver);
        }
    }

    public int adjustPlayoutVolume(int volume) {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.adjustPlayoutVolume(volume);
    }

    public int changePlaybackSpeed(PlayerConstans.MediaPlayerPlaySpeed mediaPlayerPlaySpeed) {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.changePlaybackSpeed(mediaPlayerPlaySpeed);
    }

    /**
     * Call destroy last: the field is not cleared, so calls made afterwards still reach the
     * destroyed player.
     */
    public int destroy() {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.destroy();
    }

    public long getDuration() {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.getDuration();
    }

    public long getPlayPosition() {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.getPlayPosition();
    }

    public int getPlayoutVolume() {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.getPlayoutVolume();
    }

    public int getState() {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.getState();
    }

    public int getStreamCount() {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.getStreamCount();
    }

    public MediaStreamInfo getStreamInfo(int index) {
        if (mediaPlayer == null) {
            return null;
        }
        return mediaPlayer.getStreamInfo(index);
    }

    public boolean isMuted() {
        if (mediaPlayer == null) {
            return false;
        }
        return mediaPlayer.isMuted();
    }

    public int mute(boolean muted) {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.mute(muted);
    }

    /**
     * The player itself checks url and startPos and returns -1 for an empty url or a negative
     * position.
     */
    public int open(String url, long startPos) {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.open(url, startPos);
    }

    public int pause() {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.pause();
    }

    public int play() {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.play();
    }

    public int registerAudioFrameObserver(AudioFrameObserver observer) {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.registerAudioFrameObserver(observer);
    }

    public int registerVideoFrameObserver(VideoFrameObserver observer) {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.registerVideoFrameObserver(observer);
    }

    public int seek(long pos) {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.seek(pos);
    }

    public int selectAudioTrack(int index) {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.selectAudioTrack(index);
    }

    /**
     * The 0x80f mask is applied inside the player, so the filter passes through here unchanged.
     */
    public int setLogFilter(int filter) {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.setLogFilter(filter);
    }

    public int setPlayerOption(String option, int value) {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.setPlayerOption(option, value);
    }

    /**
     * renderMode 1 gives aspect fill and any other value gives aspect fit; -1 is returned if
     * setView has not been called yet.
     */
    public int setRenderMode(int renderMode) {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.setRenderMode(renderMode);
    }

    public int setView(TextureView view) {
        // A null view is rejected here, before the player casts it to TextureViewRenderer.
        if (mediaPlayer == null || view == null) {
            return -1;
        }
        return mediaPlayer.setView(view);
    }

    public int stop() {
        if (mediaPlayer == null) {
            return -1;
        }
        return mediaPlayer.stop();
    }
}
