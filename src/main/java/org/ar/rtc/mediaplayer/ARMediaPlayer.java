/*
 * Wraps a native media player behind IMediaPlayerKit. Control calls go to native methods, most of
 * them with mNativeHandle, while native code calls back into the static onVideoFrame, onAudioFrame
 * and postEvent methods. The frame callbacks copy the current contents of a shared direct
 * ByteBuffer and pass them to every registered frame observer on the calling thread. Player events
 * are wrapped in a Message and handled by InternalEventHandler on a looper thread, which converts
 * the integer codes and notifies each MediaPlayerObserver. destroy has to be the last call: it
 * clears the observers, passes the handle to nativeDestory and zeroes the id so that queued events
 * are dropped.
 */
package org.ar.rtc.mediaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.RendererCommon;
import org.webrtc.TextureViewRenderer;
import org.webrtc.VideoRenderer;

/**
 * Player backed by a native instance, with the native handle in mNativeHandle. Frame callbacks
 * run on the thread that native code calls them on. Player events are re-posted to a Handler so
 * that MediaPlayerObserver runs on a looper thread.
 */
public class ARMediaPlayer implements IMediaPlayerKit {

    private static final String TAG = ARMediaPlayer.class.getSimpleName() + "[player]";

    /**
     * These are the capacities of the two direct buffers. A frame's byte count must fit within
     * them, because ByteBuffer.limit throws IllegalArgumentException for a limit above capacity.
     */
    private static final int AUDIO_DEFAULT_BUFFER_SIZE = 8192;
    private static final int VIDEO_DEFAULT_BUFFER_SIZE = 3499200;

    private View renderView = null;
    /**
     * These public direct buffers are allocated once and reused for every frame; each frame
     * callback reads them from position 0 and leaves them at position 0 with the limit set to the
     * frame size.
     */
    public ByteBuffer audioBuffer = null;
    public ByteBuffer videoBuffer = null;

    /**
     * These are the what codes carried by CallbackMessage. postEvent uses them as Message.what and
     * handleMessage switches on them; any other value is only logged there.
     */
    private static final int PLAYER_STATE_CHANGED = 0;
    private static final int POSITION_CHANGED = 1;
    private static final int PLAYER_EVENT = 2;
    private static final int META_DATA = 3;

    private InternalEventHandler mEventHandler;
    /**
     * This handle is passed as the first argument to every per-player native call, including those
     * whose parameter is named mNativeMediaPlayerId.
     */
    public long mNativeHandle;
    /**
     * It is read only in handleMessage, where zero means events are dropped, and destroy sets it
     * to zero.
     */
    public long mNativeMediaPlayerId;
    private int mListenerContext;
    private long mNativeAndroidIO;
    private long mNativeMediaDataSource;

    private List<VideoFrameObserver> mVideoFrameOsbservers;
    private List<AudioFrameObserver> mAudioFrameObservers;
    /**
     * It is iterated only in handleMessage on the handler's looper and cleared in destroy, unlike
     * the two frame lists.
     */
    private List<MediaPlayerObserver> mPlayerObservers;

    private static boolean isLoadNative = false;

    public static native int nativeSetupAvJniEnv();
    private native long nativeInitialize(Object obj);
    private native int nativeDestory(long value);
    private native int nativeConnect(String RoomId,String UserId,String token);
    private native int nativeDisconnect();
    private native int nativePublishAudio();
    private native int nativePublishVideo();
    private native int nativeUnPublishAudio();
    private native int nativeUnPublishVideo();
    private native int nativeSetLogFilter(int filter);

    private native int nativeEnableAudioFrameCallback(boolean bVal);
    private native int nativeEnableVideoFrameCallback(boolean bVal);

    private native int nativeOpen(long mNativeMediaPlayerId, String mDataSource,long startpos);
    private native int nativeStop(long mNativeMediaPlayerId);
    private native int nativePause(long mNativeMediaPlayerId);
    private native int nativePlay(long mNativeMediaPlayerId);
    private native int nativeSeek(long mNativeMediaPlayerId,long nMsec);
    private native int nativeSelectAudioTrack(int index);
    private native int nativeGetDuration(long mNativeMediaPlayerId);
    private native int nativeGetPlayPosition(long mNativeMediaPlayerId);
    private native int nativeGetState(long mNativeMediaPlayerId);
    private native int nativeSetview(long mNativeMediaPlayerId,long renderPointer);
    private native int nativeAdjustPublishSignalVolume(int volume);
    private native int nativeAdjustPlayoutVolume(long id,int volume);
    private native int nativeGetPlayoutVolume(long id);
    private native int nativeMute(long id, boolean val);
    private native boolean nativeIsmuted(long id);
    private native int nativeSetPlayerOption(String key, int value);
    private native int nativeChangePlaybackSpeed(int speed);
    private native int nativeGetStreamCount(long id);
    private native MediaStreamInfo nativeGetStreamInfo(int index);

    public ARMediaPlayer(Context context) {

        videoBuffer = ByteBuffer.allocateDirect(VIDEO_DEFAULT_BUFFER_SIZE);
        audioBuffer = ByteBuffer.allocateDirect(AUDIO_DEFAULT_BUFFER_SIZE);

        // The Context goes to native initialization, and the returned handle identifies this
        // player in every later native call.
        mNativeHandle = nativeInitialize(context);
        // Frame observers are iterated on the native thread, so these lists copy on write.
        mVideoFrameOsbservers = new CopyOnWriteArrayList<>();
        mAudioFrameObservers = new CopyOnWriteArrayList<>();
        mPlayerObservers = new ArrayList<>();
        // Observer callbacks run on the constructing thread if that thread has a looper, so
        // construct the player on the thread that should receive them.
        setLooper(null);
    }

    /**
     * Frame callbacks invoked from native code.
     */
    private static void onVideoFrame(Object object,int type,
                                            int width,
                                            int height,
                                            int rotate,
                                            int pos,
                                            long timestamp){
        // object must be the WeakReference to the player; once the player has been collected, the
        // frame is dropped here.
        final ARMediaPlayer thiz =((WeakReference<ARMediaPlayer>)object).get();
        if (thiz == null) {
            return;
        }
        // The frame size is width*height*3/2 bytes; for 640x480 that is 460800, within the
        // 3499200-byte capacity.
        byte[] buffer = new byte[width * height * 3 / 2];
        // limit(n) followed by get copies bytes 0..n-1 into the array. Then flip, put and flip
        // write the same bytes back and leave position 0 and limit n, so the next callback again
        // starts at position 0 and observers can read the buffer from its start.
        thiz.videoBuffer.limit(buffer.length);
        thiz.videoBuffer.get(buffer);
        thiz.videoBuffer.flip();
        thiz.videoBuffer.put(buffer);
        thiz.videoBuffer.flip();

        // Observers receive both the direct buffer, which the next callback reuses, and a heap
        // array that is new for each frame.
        VideoFrame frame = new VideoFrame(type,
        thiz.videoBuffer,
        buffer,
        width,
        height,
        rotate,
        pos,
        timestamp);
        // Each observer is called synchronously in registration order, so a slow observer delays
        // the ones after it and the native caller.
        for (VideoFrameObserver obs : thiz.mVideoFrameOsbservers) {
            obs.onFrame(frame);
        }
    }


    private static void onAudioFrame(Object object,
                             int sample_count,
                             int sample_rate,
                             int channels,
                             int bytesPerSample,
                             long timestamp) {
        final ARMediaPlayer thiz = ((WeakReference<ARMediaPlayer>) object).get();
        if (thiz == null) {
            return;
        }
        // The byte count is sample_count*bytesPerSample; for example, 480 samples at 2 bytes gives
        // 960 of the 8192 available bytes.
        byte[] buffer = new byte[sample_count*bytesPerSample];
        // This is the same copy-back sequence as in the video path, so the buffer ends at position
        // 0 with its limit equal to the byte count.
        thiz.audioBuffer.limit(buffer.length);
        thiz.audioBuffer.get(buffer);
        thiz.audioBuffer.flip();
        thiz.audioBuffer.put(buffer);
        thiz.audioBuffer.flip();

        AudioFrame audioFrame = new AudioFrame(thiz.audioBuffer,
                buffer,
                sample_rate,
                bytesPerSample,
                channels,
                sample_count,
                timestamp);
        for(AudioFrameObserver obs : thiz.mAudioFrameObservers) {
            obs.onFrame(audioFrame);
        }
    }

    /**
     * Native code calls this on its own thread. It only logs, resolves the player and re-posts,
     * and leaves observer dispatch to InternalEventHandler.
     */
    private static void postEvent(CallbackMessage message) {
        Log.i(TAG,"post_event:" + message.getWhat() + " " + message.getState() + " " + message.getValue() + " " + message.getError());
        // nativePlayer must be a WeakReference to the player. A missing or cleared reference, or a
        // handler that destroy has cleared, drops the event after it is logged.
        if (message.getNativePlayer() == null) {
            return;
        }
        ARMediaPlayer player = (ARMediaPlayer)((WeakReference) message.getNativePlayer()).get();
        if (player == null) {
            return;
        }
        if (player.mEventHandler != null) {
            // The CallbackMessage travels in Message.obj, and its what code becomes Message.what.
            Message msg = player.mEventHandler.obtainMessage(message.getWhat(),message);
            player.mEventHandler.sendMessage(msg);
        }
    }

    private int setLooper(Looper looper) {
        // deliver async events on the calling thread's looper, or else on the main looper
        Looper mLooper = Looper.myLooper();
        if (mLooper != null) {
            mEventHandler = new InternalEventHandler(this, mLooper);
        } else {
            // The main looper is used when the calling thread has no looper of its own, for
            // example a plain worker thread.
            mLooper = Looper.getMainLooper();
            if (mLooper != null) {
                mEventHandler = new InternalEventHandler(this, mLooper);
            } else {
                if (mLooper == null) {
                    mEventHandler = new InternalEventHandler(this, Looper.getMainLooper());
                } else {
                    mEventHandler = null;
                }
            }
        }
        return 0;
    }

    @Override
    public int destroy() {
        // The handler is cleared first, so postEvent stops queueing new events before the native
        // instance is torn down.
        mEventHandler = null;
        renderView = null;
        mPlayerObservers.clear();
        mAudioFrameObservers.clear();
        mVideoFrameOsbservers.clear();
        // The observer lists are already empty at this point, so frame callbacks arriving during
        // teardown reach no observer.
        nativeDestory(mNativeHandle);
        if (null != audioBuffer) {
            audioBuffer.clear();
            audioBuffer = null;
        }
        if (null != videoBuffer) {
            videoBuffer.clear();
            videoBuffer = null;
        }
        // Zeroing the id makes handleMessage drop any events that were queued before destroy.
        mNativeMediaPlayerId = 0;
        return 0;
    }

    @Override
    public int open(String url, long startPos) {
        // A null or empty url, or a negative start position, returns -1 without reaching native
        // code.
        if (TextUtils.isEmpty(url)  || (startPos <0) ) {
            return -1;
        }
        return nativeOpen(mNativeHandle,url,startPos);
    }

    @Override
    public int registerAudioFrameObserver(AudioFrameObserver observer) {

        // Duplicates are ignored. The native audio callback is switched on after every
        // registration, because the list is never empty after an add.
        if (!mAudioFrameObservers.contains(observer)) {
            mAudioFrameObservers.add(observer);
        }
        if (mAudioFrameObservers.size()>0) {
            nativeEnableAudioFrameCallback(true);
        }
        return 0;
    }

    @Override
    public int registerPlayerObserver(MediaPlayerObserver observer) {

        // Duplicates are ignored; registered observers are notified from handleMessage on the
        // event looper.
        if (!mPlayerObservers.contains(observer)) {
            mPlayerObservers.add(observer);
        }
        return 0;
    }

    @Override
    public int registerVideoFrameObserver(VideoFrameObserver observer) {

        // This follows the same rule as the audio path: duplicates are skipped and the native
        // video callback is enabled on every call.
        if (!mVideoFrameOsbservers.contains(observer)) {
            mVideoFrameOsbservers.add(observer);
        }
        if (mVideoFrameOsbservers.size()>0) {
            nativeEnableVideoFrameCallback(true);
        }
        return 0;
    }

    @Override
    public int setRenderMode(int renderMode) {
        // renderMode 1 selects aspect-fill scaling and any other value selects aspect-fit. Without
        // an earlier setView the call returns -1. renderView must be a TextureViewRenderer, or the
        // cast throws ClassCastException.
        if (renderView != null) {
            ((TextureViewRenderer)renderView).setScalingType(renderMode == 1 ?
                    RendererCommon.ScalingType.SCALE_ASPECT_FILL :
                    RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        }else {
            return -1;
        }
        return 0;
    }

    @Override
    public int setView(TextureView view) {
        // The view is kept for setRenderMode, then wrapped in a VideoRenderer, and that renderer's
        // pointer is handed to native code.
        this.renderView = view;
        VideoRenderer renderer = new VideoRenderer((TextureViewRenderer)view);
        return nativeSetview(mNativeHandle,renderer.GetRenderPointer());
    }

    @Override
    public void unRegisterAudioFrameObserver(AudioFrameObserver audioFrameObserver) {
        // Native audio callbacks are switched off whenever the list is empty after this call, even
        // if the observer was never registered.
        if (mAudioFrameObservers.contains(audioFrameObserver)) {
            mAudioFrameObservers.remove(audioFrameObserver);
        }
        if (mAudioFrameObservers.size() ==0) {
            nativeEnableAudioFrameCallback(false);
        }
    }

    @Override
    public int unRegisterPlayerObserver(MediaPlayerObserver mediaPlayerObserver) {
        // Removing an observer that is not registered leaves the list unchanged and still returns
        // 0.
        if (mPlayerObservers.contains(mediaPlayerObserver)) {
            mPlayerObservers.remove(mediaPlayerObserver);
        }
        return 0;
    }

    @Override
    public void unRegisterVideoFrameObserver(VideoFrameObserver videoFrameObserver) {
        if (mVideoFrameOsbservers.contains(videoFrameObserver)) {
            mVideoFrameOsbservers.remove(videoFrameObserver);
        }
        if (mVideoFrameOsbservers.size() == 0) {
            // Video frame delivery from native code stops once the last video observer is removed.
            nativeEnableVideoFrameCallback(false);
        }
    }

    @Override
    public int adjustPlayoutVolume(int volume) {
        return nativeAdjustPlayoutVolume(mNativeHandle,volume);
    }

    @Override
    public int changePlaybackSpeed(PlayerConstans.MediaPlayerPlaySpeed mediaPlayerPlaySpeed) {
        // The enum is converted to its integer with getValue, and no player handle is passed.
        return nativeChangePlaybackSpeed(PlayerConstans.MediaPlayerPlaySpeed.getValue(mediaPlayerPlaySpeed));
    }

    @Override
    public long getDuration() {
        // The native int result is widened to long.
        return nativeGetDuration(mNativeHandle);
    }

    @Override
    public long getPlayPosition() {
        return nativeGetPlayPosition(mNativeHandle);
    }

    @Override
    public int getPlayoutVolume() {
        return nativeGetPlayoutVolume(mNativeHandle);
    }

    @Override
    public int getState() {
        return nativeGetState(mNativeHandle);
    }

    @Override
    public int getStreamCount() {
        return nativeGetStreamCount(mNativeHandle);
    }

    @Override
    public MediaStreamInfo getStreamInfo(int index) {
        // This takes only the stream index and no player handle, as selectAudioTrack does.
        return nativeGetStreamInfo(index);
    }

    @Override
    public boolean isMuted() {
        return nativeIsmuted(mNativeHandle);
    }

    @Override
    public int mute(boolean muted) {
        return nativeMute(mNativeHandle,muted);
    }

    @Override
    public int pause() {
        return nativePause(mNativeHandle);
    }

    @Override
    public int play() {
        return nativePlay(mNativeHandle);
    }

    @Override
    public int seek(long pos) {
        return nativeSeek(mNativeHandle,pos);
    }

    @Override
    public int selectAudioTrack(int index) {
        return nativeSelectAudioTrack(index);
    }

    @Override
    public int setLogFilter(int filter) {
        // Only the bits in 0x80f reach native code: for example, 0xFFFF becomes 0x80F and 0x10
        // becomes 0.
        return nativeSetLogFilter(filter & 0x80f);
    }

    @Override
    public int setPlayerOption(String option, int value) {
        return nativeSetPlayerOption(option, value);
    }

    @Override
    public int stop() {
        return nativeStop(mNativeHandle);
    }

    /**
     * The handler holds the player weakly, so queued messages do not keep the player reachable.
     */
    public static class InternalEventHandler extends Handler {
        private final WeakReference<ARMediaPlayer> mWeakPlayer;
        public InternalEventHandler(ARMediaPlayer player, Looper looper) {
            super(looper);
            mWeakPlayer = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            ARMediaPlayer player = mWeakPlayer.get();
            // Events are dropped once the player has been collected or mNativeMediaPlayerId is
            // zero, the value destroy sets.
            if (player == null || player.mNativeMediaPlayerId == 0) {
                Log.w(TAG,"ARMediaPlayer went away with unhandled events");
                return;
            }
            // Every case reads the CallbackMessage posted by postEvent and converts its integers
            // with ToolUtil before calling each observer.
            CallbackMessage message = (CallbackMessage)msg.obj;
            switch (msg.what) {
                case PLAYER_STATE_CHANGED: {
                    for (MediaPlayerObserver obs : player.mPlayerObservers) {
                            // The state and error codes come from separate fields of the same
                            // message.
                            obs.onPlayerStateChanged(ToolUtil.getMediaPlayerStateFromInt(message.getState()), ToolUtil.getMediaPlayerErrorFromInt(message.getError()));
                    }
                    return;
                }
                case POSITION_CHANGED: {

                    for (MediaPlayerObserver obs : player.mPlayerObservers) {
                            // The position is passed as the raw value field, without conversion.
                            obs.onPositionChanged(message.getValue());
                    }
                    return;
                }
                case PLAYER_EVENT: {

                    for (MediaPlayerObserver obs : player.mPlayerObservers) {
                                obs.onPlayerEvent(ToolUtil.getMediaPlayerEventFromInt(message.getValue()));

                    }
                    return;
                }
                case META_DATA: {
                    for (MediaPlayerObserver obs : player.mPlayerObservers) {
                        // The metadata type comes from value, and the payload is the info bytes,
                        // which stay null unless they were set on the message.
                        obs.onMetaData(ToolUtil.getMediaPlayerMetadataTypeFromInt(message.getValue()), message.getInfo());
                    }
                    return;
                }
                default: {
                    // Unknown codes are logged and then dropped.
                    Log.e(TAG,"Unknown message type " + msg.what);
                }
            }
        }

    }
}
