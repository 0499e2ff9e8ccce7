/*
 * Binds a Java engine API to a native real-time audio and video engine through JNI: most public
 * methods check a few arguments, keep a little Java-side state and pass the call to a native
 * method, returning its int result. The constructor creates the native engine with
 * engineEventHandler as its callback object, and that handler fans each event out to every
 * registered application handler. Java also keeps the video side in step with the native calls: a
 * camera capturer created on demand, the local canvas, and a map of remote canvases by uid whose
 * views are released on leave, disable, release or when a user goes offline. Audio routing is
 * followed through ARAudioManager, and while in a channel a background thread polls connectivity
 * every second and pushes each change to the native engine as a JSON parameter. The native
 * libraries must be loaded, for example through initializeNativeLibs, before any native method
 * here can run.
 */
package org.ar.rtc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import android.support.annotation.MainThread;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.ar.rtc.internal.ARDeviceUtil;
import org.ar.rtc.internal.LastmileProbeConfig;
import org.ar.rtc.internal.RtcChannelImpl;
import org.ar.rtc.live.LiveInjectStreamConfig;
import org.ar.rtc.live.LiveTranscoding;
import org.ar.rtc.mediaio.IVideoSink;
import org.ar.rtc.mediaio.IVideoSource;
import org.ar.rtc.net.ARNetUtil;
import org.ar.rtc.video.ARVideoFrame;
import org.ar.rtc.video.ChannelMediaInfo;
import org.ar.rtc.video.ChannelMediaRelayConfiguration;
import org.ar.rtc.video.VideoCanvas;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ARAudioManager;
import org.webrtc.ARMainHandler;
import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.VideoCapturerAndroid;
import org.webrtc.VideoRenderer;

public class RtcEngineImpl extends RtcEngine implements IAudioEffectManager, ARDeviceUtil.LifecycleEvent {
    private static final  String TAG="AR_Log";

    /**
     * Application handlers, used as a concurrent set: only the keys matter and the value is always
     * 0. Because this is a ConcurrentHashMap, iterating keySet while another thread adds or
     * removes a handler never throws ConcurrentModificationException. A null handler cannot be
     * stored, so callers must pass non-null handlers.
     */
    private final ConcurrentHashMap<IRtcEngineEventHandler, Integer> mRtcHandlers = new ConcurrentHashMap<>();
    /**
     * Holds the context weakly so the engine does not keep an activity alive; get() returns null
     * once the context has been collected, and every call that reads it relies on it still being
     * reachable.
     */
    private WeakReference<Context> mContext;
    /**
     * Camera capturer created by enableVideo and dropped by disableVideo and doDestroy. The camera
     * query and control methods return false, 0 or 0.0f while it is null instead of failing.
     */
    private VideoCapturerAndroid mVideoCapturer;
    /**
     * The handler given to the constructor; besides being registered in mRtcHandlers it is handed
     * to the capturer by enableVideo. release sets it to null.
     */
    private IRtcEngineEventHandler handler;
    /**
     * Checked by joinChannel, which refuses an empty id or one longer than 32 characters.
     */
    private String appId="";
    /**
     * Last values passed to setChannelProfile and setClientRole, stored before the native call
     * whatever that call returns.
     */
    private int channelProfile=0;
    private int role = 2;
    private List<MediaAddress> addressList = new ArrayList<>();
    /**
     * Camera index that isFrontCamera compares with 1. enableVideo sets it to 1 when a
     * front-facing device exists and 0 otherwise, and switchCamera advances it modulo the device
     * count.
     */
    private int mCameraId = 1;
    private RtcChannelImpl mDefaultRtcChannel = null;//may be set if joinChannel without specify RtcChannel
    /**
     * Extra channels made by createRtcChannel; all reads and writes of this list and of
     * mDefaultRtcChannel are done under synchronized(this).
     */
    private final LinkedList<RtcChannelImpl> mRtcChannels = new LinkedList<RtcChannelImpl>();
    /**
     * Handle returned by nativeCreate; doDestroy sets it to 0 after nativeRelease.
     */
    private long fNativeAppId;
    /**
     * Last network type the poller reported. It starts at NETWORK_NO and leaveChannel resets it to
     * NETWORK_NO, so the first connected poll of a new session differs by name and is reported.
     */
    private ARNetUtil.NetworkType mCurNetWorkType = ARNetUtil.NetworkType.NETWORK_NO;
    /**
     * One EGL context for the engine: created in the constructor, its context passed to
     * nativeCreate, and released by release.
     */
    private EglBase mEglBase;
    private ARAudioManager arAudioManager ;
    private static RtcEngineImpl mInstance=null;
    /**
     * Written only inside the synchronized initializeNativeLibs, so the class lock orders its
     * reads and writes.
     */
    private static boolean sLibLoaded = false;
    /**
     * Latches the no-network state so the poller tells handlers about losing the network once, not
     * on every one-second poll; a connected poll clears it.
     */
    private boolean isNoNet=false;
    public ARDeviceUtil arDeviceUtil;
    /**
     * Set by the capturer's opening, first-frame and closed events; switchCamera does nothing
     * unless it is true.
     */
    private boolean isCameraOpen=false;
    /**
     * Remembered so that a capturer created later by enableVideo starts with the last requested
     * face-detection setting.
     */
    private boolean enableFaceDetection = false;
    /**
     * Video source mode: setExternalVideoSource sets 3 when enabling and 1 when disabling,
     * setVideoSource sets 2 for a source and 0 for null. Mode 3 makes startPreview return -4 and
     * setupLocalVideo return -1 and is the only mode in which pushExternalVideoFrame forwards
     * frames; switchCamera acts only in mode 1.
     */
    private int mVideoSourceType = 1;
    /**
     * Audio format recorded by setExternalAudioSource and sent with every pushExternalAudioFrame;
     * both stay 0 until that method is called.
     */
    private int mExAudioSampleRate = 0;
    private int mExAudioChannels = 0;
    /**
     * Static, so it is shared by every engine instance in the process. setAudioProfile sets it,
     * leaveChannel clears it and isMusicMode reads it.
     */
    private static boolean b_audio_is_music_=false;

    // Receives the native callbacks and forwards them to the application's handlers
    private IRtcEngineEventHandler engineEventHandler = new IRtcEngineEventHandler() {
        // Each callback calls the base method, then forwards to every handler that the
        // constructor, addHandler or reinitialize registered. release clears them, so events after
        // it are dropped.
        @Override
        public void onActiveSpeaker(String uid) {
            super.onActiveSpeaker(uid);
            // A handler added or removed during this loop may or may not get this event, since
            // ConcurrentHashMap key iteration is weakly consistent. Handlers run on whichever
            // thread the native engine calls back on.
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onActiveSpeaker(uid);
            }
        }

        @Override
        public void onAudioEffectFinished(int soundId) {
            super.onAudioEffectFinished(soundId);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onAudioEffectFinished(soundId);
            }
        }

        @Override
        public void onAudioMixingFinished() {
            super.onAudioMixingFinished();
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onAudioMixingFinished();
            }
        }

        @Override
        public void onAudioMixingStateChanged(int state, int errorCode) {
            super.onAudioMixingStateChanged(state, errorCode);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onAudioMixingStateChanged(state, errorCode);
            }
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            // Also reached directly from the ARAudioManager listener in the constructor, so device
            // changes detected in Java are reported through this same path with route codes 0, 1,
            // 3 or 5.
            super.onAudioRouteChanged(routing);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onAudioRouteChanged(routing);
            }
        }

        @Override
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onAudioVolumeIndication(speakers, totalVolume);
            }
        }

        @Override
        public void onChannelMediaRelayEvent(int code) {
            super.onChannelMediaRelayEvent(code);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onChannelMediaRelayEvent(code);
            }
        }

        @Override
        public void onChannelMediaRelayStateChanged(int state, int code) {
            super.onChannelMediaRelayStateChanged(state, code);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onChannelMediaRelayStateChanged(state, code);
            }
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            super.onClientRoleChanged(oldRole, newRole);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onClientRoleChanged(oldRole, newRole);
            }
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onConnectionLost();
            }
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onConnectionStateChanged(state, reason);
            }
        }

        @Override
        public void onError(int err) {
            // Error codes pass through unchanged; getErrorDescription can turn one into text
            // through the native engine.
            super.onError(err);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onError(err);
            }
        }

        @Override
        public void onFacePositionChanged(int imageWidth, int imageHeight, IRtcEngineEventHandler.ARFacePositionInfo[] faces) {
            super.onFacePositionChanged(imageWidth, imageHeight, faces);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onFacePositionChanged(imageWidth, imageHeight, faces);
            }
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            super.onFirstLocalAudioFrame(elapsed);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onFirstLocalAudioFrame(elapsed);
            }
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            super.onFirstLocalVideoFrame(width, height, elapsed);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onFirstLocalVideoFrame(width, height, elapsed);
            }
        }

        @Override
        public void onFirstRemoteAudioDecoded(String uid, int elapsed) {
            super.onFirstRemoteAudioDecoded(uid, elapsed);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onFirstRemoteAudioDecoded(uid, elapsed);
            }
        }

        @Override
        public void onFirstRemoteAudioFrame(String uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onFirstRemoteAudioFrame(uid, elapsed);
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(String uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }

        @Override
        public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
            // Forwarded without touching Java state; the default channel object is created by
            // joinChannel itself, not here.
            super.onJoinChannelSuccess(channel, uid, elapsed);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
            super.onLastmileProbeResult(result);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onLastmileProbeResult(result);
            }
        }

        @Override
        public void onLastmileQuality(int quality) {
            super.onLastmileQuality(quality);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onLastmileQuality(quality);
            }
        }

        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
            // Only forwards the stats; the renderer and poller cleanup for leaving happens in
            // leaveChannel before the native call.
            super.onLeaveChannel(stats);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onLeaveChannel(stats);
            }
        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {
            super.onLocalAudioStateChanged(state, error);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onLocalAudioStateChanged(state, error);
            }
        }

        @Override
        public void onLocalAudioStats(IRtcEngineEventHandler.LocalAudioStats stats) {
            super.onLocalAudioStats(stats);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onLocalAudioStats(stats);
            }
        }

        @Override
        public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {
            super.onLocalPublishFallbackToAudioOnly(isFallbackOrRecover);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onLocalPublishFallbackToAudioOnly(isFallbackOrRecover);
            }
        }

        @Override
        public void onLocalVideoStateChanged(int state, int error) {
            super.onLocalVideoStateChanged(state, error);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onLocalVideoStateChanged(state, error);
            }
        }

        @Override
        public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
            super.onLocalVideoStats(stats);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onLocalVideoStats(stats);
            }
        }

        @Override
        public void onNetworkQuality(String uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onNetworkQuality(uid, txQuality, rxQuality);
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, String uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onRejoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onRemoteAudioStateChanged(String uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            }
        }

        @Override
        public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
            super.onRemoteAudioStats(stats);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onRemoteAudioStats(stats);
            }
        }

        @Override
        public void onRemoteSubscribeFallbackToAudioOnly(String uid, boolean isFallbackOrRecover) {
            super.onRemoteSubscribeFallbackToAudioOnly(uid, isFallbackOrRecover);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onRemoteSubscribeFallbackToAudioOnly(uid, isFallbackOrRecover);
            }
        }

        @Override
        public void onRemoteVideoStateChanged(String uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            }
        }

        @Override
        public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
            super.onRemoteVideoStats(stats);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onRemoteVideoStats(stats);
            }
        }

        @Override
        public void onRequestToken() {
            super.onRequestToken();
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onRequestToken();
            }
        }

        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
            super.onRtcStats(stats);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onRtcStats(stats);
            }
        }

        @Override
        public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
            super.onRtmpStreamingStateChanged(url, state, errCode);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onRtmpStreamingStateChanged(url, state, errCode);
            }
        }

        @Override
        public void onStreamInjectedStatus(String url, String uid, int status) {
            super.onStreamInjectedStatus(url, uid, status);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onStreamInjectedStatus(url, uid, status);
            }
        }

        @Override
        public void onStreamPublished(String url, int error) {
            super.onStreamPublished(url, error);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onStreamPublished(url, error);
            }
        }

        @Override
        public void onStreamUnpublished(String url) {
            super.onStreamUnpublished(url);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onStreamUnpublished(url);
            }
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onTokenPrivilegeWillExpire(token);
            }
        }

        @Override
        public void onTranscodingUpdated() {
            super.onTranscodingUpdated();
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onTranscodingUpdated();
            }
        }

        @Override
        public void onUserJoined(String uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onUserJoined(uid, elapsed);
            }
        }

        @Override
        public void onUserOffline(String uid, int reason) {
            // Unlike the other callbacks this one does not call super. Handlers are notified
            // first, so during their callback the user's canvas is still in m_remote_render_list;
            // the view is released and the entry removed afterwards, so a later setupRemoteVideo
            // for the same uid starts with an empty slot.
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onUserOffline(uid, reason);
            }
            // release the renderer of the user who left
            if (RtcEngineImpl.this.m_remote_render_list.containsKey(uid)) {
                if (RtcEngineImpl.this.m_remote_render_list.get(uid).getView() != null) {
                    RtcEngineImpl.this.m_remote_render_list.get(uid).getView().release();
                }
                RtcEngineImpl.this.m_remote_render_list.remove(uid);
            }
        }

        @Override
        public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
            super.onVideoSizeChanged(uid, width, height, rotation);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onVideoSizeChanged(uid, width, height, rotation);
            }
        }

        @Override
        public void onWarning(int warn) {
            super.onWarning(warn);
            for (IRtcEngineEventHandler handler : RtcEngineImpl.this.mRtcHandlers.keySet()) {
                handler.onWarning(warn);
            }
        }
    };

    /**
     * Compares the current thread with the main looper's thread, logs the message with the result
     * under TAG and returns true only on the main thread.
     */
    public static  boolean checkIfInUIThread(String message) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            Log.i(TAG, message + " not in UI Thread");
            return false;
        }
        Log.i(TAG, message + " in UI Thread");
        return true;
    }
    /**
     * Registers the handler before nativeCreate so that events raised while the native engine
     * starts are already forwarded. The EglBase must exist first because its context is passed
     * into nativeCreate.
     */
    public RtcEngineImpl(Context context, String appId, IRtcEngineEventHandler handler) {
        this.mContext = new WeakReference(context);
        this.appId=appId;
        this.handler=handler;
        if (handler != null) addHandler(handler);
        this.mEglBase = EglBase.create();
        // The returned File is not kept; on Android this call creates the app-specific external
        // files directory, with a subdirectory named after the package, if it is missing.
        context.getExternalFilesDir(context.getPackageName());
        // ARDeviceUtil gets this engine as its LifecycleEvent listener, so its background
        // notifications arrive in onBackGround.
        this.arDeviceUtil=new ARDeviceUtil(mContext.get(),this);
        // The native side gets engineEventHandler, not the application's handler, so every native
        // event goes through the forwarding loops above.
        fNativeAppId = this.nativeCreate(this.mContext.get(), this.mEglBase.getEglBaseContext(),appId, this.mContext.get().getPackageName(),this.engineEventHandler);
        this.arAudioManager = ARAudioManager.create(context.getApplicationContext());
        // Maps each selected audio device to a route code for handlers: wired headset 0, earpiece
        // 1, speaker phone 3, Bluetooth 5. Only a wired headset tells the native engine a headset
        // is present. curAudioDevice is set first because setInEarMonitoring only turns monitoring
        // on while it is WIRED_HEADSET; plugging one in re-applies the request kept in
        // isOpenEarMonitoring.
        this.arAudioManager.start(new ARAudioManager.AudioManagerEvents() {
            @Override
            public void onAudioDeviceChanged(ARAudioManager.AudioDevice device, Set<ARAudioManager.AudioDevice> availableDevices) {
                RtcEngineImpl.this.curAudioDevice=device;
                switch (device){
                    case BLUETOOTH:
                        RtcEngineImpl.this.engineEventHandler.onAudioRouteChanged(5);
                        RtcEngineImpl.this.nativeSetHead(false);
                        break;
                    case EARPIECE:
                        RtcEngineImpl.this.engineEventHandler.onAudioRouteChanged(1);
                        RtcEngineImpl.this.nativeSetHead(false);
                        break;
                    case WIRED_HEADSET:
                        RtcEngineImpl.this.engineEventHandler.onAudioRouteChanged(0);
                        RtcEngineImpl.this.setInEarMonitoring(isOpenEarMonitoring);
                        RtcEngineImpl.this.nativeSetHead(true);
                        break;
                    case SPEAKER_PHONE:
                        RtcEngineImpl.this.engineEventHandler.onAudioRouteChanged(3);
                        RtcEngineImpl.this.nativeSetHead(false);
                        break;
                    default: break;

                }

            }
        });


    }
    /**
     * Replaces a current type whose code is -1 with NETWORK_NO before returning the numeric code.
     */
    private int getNetType() {
        if (this.mCurNetWorkType.type == -1) {
            this.mCurNetWorkType = ARNetUtil.NetworkType.NETWORK_NO;
        }

        return this.mCurNetWorkType.type;
    }
    /**
     * Runs once per second on the poller thread, so handlers get onNetworkTypeChanged on that
     * thread, not the main thread. Three cases: no active network sets NETWORK_NO and notifies
     * only on the first such poll; a connected network whose type name differs from the stored one
     * is stored and notified, for example WIFI then a mobile type; an active network that is not
     * yet CONNECTED changes nothing.
     */
    private void getNetWorkStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.mContext.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                this.isNoNet=false;
                ARNetUtil.NetworkType networkType = ARNetUtil.getNetworkType();
                if (this.mCurNetWorkType == null) {
                    this.mCurNetWorkType = networkType;
                    for (IRtcEngineEventHandler handler : this.mRtcHandlers.keySet()) {
                        handler.onNetworkTypeChanged(this.mCurNetWorkType.type);
                    }
                    notifyNetChanged();

                }

                // Compares enum names, so reconnecting after an outage always differs from
                // NETWORK_NO and is reported, while polls that see the same type stay silent.
                if (!networkType.name().equals(this.mCurNetWorkType.name())) {
                    this.mCurNetWorkType = networkType;
                    for (IRtcEngineEventHandler handler : this.mRtcHandlers.keySet()) {
                        handler.onNetworkTypeChanged(this.mCurNetWorkType.type);
                    }
                    notifyNetChanged();
                }
            }
        } else {
            // Set on every poll without a network; isNoNet decides whether this poll also
            // notifies.
            this.mCurNetWorkType = ARNetUtil.NetworkType.NETWORK_NO;
            if(!this.isNoNet){
                this.isNoNet=true;
                for (IRtcEngineEventHandler handler : this.mRtcHandlers.keySet()) {
                    handler.onNetworkTypeChanged(this.mCurNetWorkType.type);
                }
                notifyNetChanged();
            }

        }
    }

    /**
     * Sends the change to the native engine through the same JSON parameter channel as
     * setParameters, for example {"Cmd":"LocalNetChanged","netType":<code>}. A JSONException is
     * only printed and the native call is skipped.
     */
    private void notifyNetChanged() {
        JSONObject object = new JSONObject();
        try {
            object.put("Cmd", "LocalNetChanged");
            object.put("netType", this.mCurNetWorkType.type);
            this.nativeSetParameters(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Connectivity poller started by joinChannel. Stopping it means setting exit, which is
     * volatile so a write from another thread is seen; the loop then ends within about one second.
     * An interrupt is printed and the loop keeps going, so exit is the only way to stop it.
     */
    public class ARNetWorkThread extends Thread{
        public volatile boolean exit=false;

        /**
         * Private, so only this class creates pollers.
         */
        private ARNetWorkThread() {
        }

        @Override
        public void run() {
            super.run();
            while(!exit){
                RtcEngineImpl.this.getNetWorkStatus();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }
    /**
     * Loads the native libraries at most once per process. The method is synchronized so that two
     * concurrent first calls do not both load. If a library fails to load, it returns false and
     * the next call tries again.
     */
    public static synchronized boolean initializeNativeLibs() {
        if(!sLibLoaded) {
            try {
                loadNativeLibrary();
                sLibLoaded = true;
            } catch (UnsatisfiedLinkError e) {
                Log.e(TAG, "native libraries not loaded", e);
            }
        }

            return sLibLoaded;

    }
    /**
     * Loads the libraries in this fixed order. If one throws UnsatisfiedLinkError the rest are not
     * attempted, though earlier ones stay loaded. aaudio is loaded only on API levels above
     * LOLLIPOP_MR1 and below O, so API 24 loads it while API 22 and API 26 do not.
     */
    public static void loadNativeLibrary() {
        System.loadLibrary("videv");
        System.loadLibrary("arrtc");
        System.loadLibrary("Any3A");
        System.loadLibrary("tf_lite");
        if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.O) {
            if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1){
                System.loadLibrary("aaudio");
            }
        }
    }
    /**
     * The poller currently running, or null when none is; joinChannel replaces it and leaveChannel
     * and release stop it and clear it.
     */
    public ARNetWorkThread arNetWorkThread;
    @Override
    public int joinChannel(String token, String channelName, String optionalInfo, String optionalUid) {
        if(TextUtils.isEmpty(this.appId)) {
            return 101;
        }
        if(this.appId.length()>32) {
            return 101;
        }
        if(TextUtils.isEmpty(channelName)) {
            return 102;
        }
        if(channelName.length()>64) {
            return 102;
        }
        token = token==null?"":token;
        optionalInfo=optionalInfo==null?"":optionalInfo;
        // Each join starts a new poller and stops the one an earlier join left running.
        // leaveChannel and release stop it by setting exit.
        if (this.arNetWorkThread != null) this.arNetWorkThread.exit = true;
        this.arNetWorkThread=new ARNetWorkThread();
        this.arNetWorkThread.exit=false;
        // The poller starts before the native join and keeps running whatever the join returns,
        // until leaveChannel or release stops it.
        arNetWorkThread.start();

        int result  = nativeJoinChannel(token,channelName,optionalInfo,optionalUid);
        // The default channel object is created after the native call whatever its result, and
        // only once per session; leaveChannel sets it back to null.
        synchronized (this) {
            if (mDefaultRtcChannel == null) {
                mDefaultRtcChannel = new RtcChannelImpl();
            }
        }

        return result;
    }

    @Override
    public RtcChannel createRtcChannel(String channelId) {
        if (!TextUtils.isEmpty(channelId)) {
            synchronized(this){
                if(mDefaultRtcChannel != null && mDefaultRtcChannel.channelId().equals(channelId)){
                    return mDefaultRtcChannel;
                }
                for(RtcChannelImpl rtcChannel : mRtcChannels){
                    if(rtcChannel.channelId() != null && rtcChannel.channelId().equals(channelId) && rtcChannel.isInitialized())
                        return rtcChannel;
                }
                long nativeRtcChannelHandle = nativeCreateRtcChannel(channelId);
                if(nativeRtcChannelHandle != 0){
                    RtcChannelImpl newRtcChannel = new RtcChannelImpl();
                    newRtcChannel.initialize(this, nativeRtcChannelHandle);
                    mRtcChannels.add(newRtcChannel);
                    return newRtcChannel;
                }
            }
        }
        return null;
    }

    /**
     * Returns -102 for a null or empty id, -5 when the id belongs to the default channel, the
     * native release result for the first matching extra channel, and 0 when no channel matches.
     */
    public int destroyRtcChannel(String channelId){
        if(channelId == null  || channelId.length() <= 0){
            return -102;
        }
        synchronized(this){
            if(mDefaultRtcChannel != null && mDefaultRtcChannel.channelId().equals(channelId)){
                return -5;
            }
            for(RtcChannelImpl rtcChannel : mRtcChannels){
                if(rtcChannel.channelId() != null && rtcChannel.channelId().equals(channelId)){
                    int ret = nativeRtcChannelRelease(rtcChannel.getNativeHandle());
                    // Removing from the list inside the for-each loop is followed at once by a
                    // return, so the iterator is never advanced after the change.
                    mRtcChannels.remove(rtcChannel);//cancel no matter what error returned from core
                    return ret;
                }
            }

        }
        return 0;
    }
    private native int nativeSetInEarMonitoringVolume(int volume);
    @Override
    public int setInEarMonitoringVolume(int volume) {
        if(volume<=0||volume>100){
            return 0;
        }
        return  nativeSetInEarMonitoringVolume(volume);

    }
    private native int nativeEnableInEarMonitoring(boolean ena);
    /**
     * Keeps isOpeningEarMonitoring in step with what the native engine was last told, so native
     * calls happen only on real changes. Enabling works only while the current device is a wired
     * headset and monitoring is off; disabling works only while it is on; every other case returns
     * 0 without a native call. For example, enabling on the speaker returns 0, and plugging in a
     * headset later enables it through the audio device listener.
     */
    private int setInEarMonitoring(boolean enabled) {
        if(enabled) {
            if (this.curAudioDevice == ARAudioManager.AudioDevice.WIRED_HEADSET) {
                if (!this.isOpeningEarMonitoring)
                    this.isOpeningEarMonitoring = true;
                else {
                    return 0;
                }
            } else {
                return 0;
            }
        }else {
            if (!this.isOpeningEarMonitoring)
                return 0;
            else {
                this.isOpeningEarMonitoring=false;
            }
        }


        return nativeEnableInEarMonitoring(enabled);
    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        this.isOpenEarMonitoring=enabled;
        return this.setInEarMonitoring(enabled);



    }


    private native void nativeSetHead(boolean isHeadset);

    private native int nativeDisableAudio();

    private native int nativeEnableAudio();

    private native int nativeDisableLastmileTest();

    private native int nativeEnableLastmileTest();

    private native void nativeRelease();

    private native long nativeCreate(Object context, Object eglContext, String appId,String packageName, Object eventHandler);
    /**
     * Adding the same handler twice keeps one entry, so it gets each event once. A null handler
     * makes ConcurrentHashMap throw NullPointerException.
     */
    public void addHandler(IRtcEngineEventHandler handler) {
        this.mRtcHandlers.put(handler,0);
    }

    /**
     * Only registers the handler; the engine keeps its existing native instance, EglBase and app
     * id.
     */
    public void reinitialize(Context context, String appId, IRtcEngineEventHandler handler) {
        addHandler(handler);
    }





    @Override
    public int disableVideo() {
        Set<String> uids = this.m_remote_render_list.keySet();
        Iterator iterator = uids.iterator();
        while (iterator.hasNext()) {
            String uid = (String)iterator.next();
            this.m_remote_render_list.get(uid).getView().release();
            this.m_remote_render_list.get(uid).view=null;
        }
        this.m_remote_render_list.clear();
        this.mVideoCapturer=null;

        return nativeDisableVideo();
    }

    private native int nativeDisableVideo();
    /**
     * Reads the process-wide flag set by setAudioProfile.
     */
    public static boolean isMusicMode() {
        return b_audio_is_music_;
    }

    public EglBase getEglBase() {
        return mEglBase;
    }

    public Context getContext() {
        return this.mContext.get();
    }

    /**
     * release must run on the main thread, so it is posted to the main handler and runs later,
     * while nativeRelease runs now on the caller's thread. The native engine is therefore torn
     * down before the Java views, EglBase and handlers are released.
     */
    public void doDestroy() {
        ARMainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                RtcEngineImpl.this.release();
            }
        });
        nativeRelease();

            this.fNativeAppId = 0;
            this.mVideoCapturer=null;
    }

    /**
     * Stops the audio manager, then releases the local view, the EglBase and all remote views, and
     * stops the poller. Dropping the handlers means native events arriving later are no longer
     * forwarded to the application. Always returns 0. The native engine is not released here;
     * doDestroy does that.
     */
    @Override
    @MainThread
    public int release() {
        if(this.arAudioManager!=null){
            this.arAudioManager.stop();
            this.arAudioManager=null;
        }
        if(this.m_local_video_canvas!=null&&this.m_local_video_canvas.getView()!=null){
            this.m_local_video_canvas.getView().release();
            this.m_local_video_canvas.view=null;
            this.m_local_video_canvas=null;
        }
        if(this.mEglBase!=null){
            this.mEglBase.release();
        }
        this.handler=null;
        this.mRtcHandlers.clear();
        for (Map.Entry<String,VideoCanvas> entry:m_remote_render_list.entrySet()){
            if(entry.getValue().getView()!=null){
                entry.getValue().getView().release();
            }
        }
        m_remote_render_list.clear();
        if(this.arNetWorkThread!=null) {
            this.arNetWorkThread.exit = true;
            this.arNetWorkThread=null;
        }
        return 0;
    }


    /**
     * Both containsKey and remove on a ConcurrentHashMap throw NullPointerException for a null
     * handler; removing a handler that was never added does nothing.
     */
    public void removeHandler(IRtcEngineEventHandler handler) {
        if(this.mRtcHandlers.containsKey(handler))this.mRtcHandlers.remove(handler);
    }

    private native int nativeEnableDualStreamMode(boolean enabled);

    private native int nativeSetVideoEncoderConfiguration(int width, int height, int frameRate, int minFrameRate, int bitrate,int minBitrate,int orientationMode,int degradationPrefer,int mirrorMode);

    private native int nativeAdjustRecordingSignalVolume(int volume);

    private native int nativeAdjustPlaybackSignalVolume(int volume);

    private native int nativeStartLastmileProbeTest(boolean probeUplink, boolean probeDownlink, int expectedUplinkBitrate, int expectedDownlinkBitrate);

    private native int nativeStopLastmileProbeTest();

    private native int nativeEnableAudioVolumeIndication(int interval, int smooth, boolean reportVad);

    private native int nativeLeaveChannle();

    private native String nativeGetErrorDescription(int code);

    private native String nativeGetCallId();

    private native int nativeMuteAllRemoteAudioStreams(boolean mute);

    private native int nativeSetDefaultMuteAllRemoteAudioStreams(boolean mute);

    private native int nativeMuteAllRemoteVideoStreams(boolean mute);

    private native int nativeSetDefaultMuteAllRemoteVideoStreams(boolean mute);

    private native int nativeMuteRemoteAudioStream(String uid, boolean mute);

    private native int nativeMuteRemoteVideoStream(String uid, boolean mute);

    private native int nativeMuteLocalAudioStream(boolean mute);

    private native int nativeMuteLocalVideoStream(boolean mute);

    private native int nativeEnableLocalVideo(boolean enabled);

    private native int nativePushExternalVideoFrame(ARVideoFrame frame);

    /**
     * Takes the native pointer of a VideoRenderer wrapping the local view, built by
     * setupLocalVideo.
     */
    private native int nativeSetupJavaVideoLocal(long renderPointer, int renderMode, int mirrorMode, String uid);

    private native int nativeAddVideoCapturer(IVideoSource source, int type);

    private native int nativeEnableVideo(Object capturer);

    private native int nativeEnableLocalAudio(boolean enabled);

    private native int nativeAdjustUserPlaybackSignalVolume(String uid, int volume);

    private native int nativeSetLocalVideoRenderer(IVideoSink sink);

    private native int nativeSetRemoteVideoRenderer(String uid, IVideoSink sink);

    private native int nativeSetExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode);

    /**
     * Takes the native pointer of a VideoRenderer wrapping the remote view, built by
     * setupRemoteVideo.
     */
    private native int nativeSetupVideoRemote(long renderPointer, int mirrorMode, String uid);

    private native int nativeSwitchChannel(String token, String channelName);

    private native int nativeSetLocalPublishFallbackOption(int option);

    private native int nativeSetRemoteSubscribeFallbackOption(int option);

    private native int nativeRemoveInjectStreamUrl(String url);

    private native int nativeAddInjectStreamUrl(String url, LiveInjectStreamConfig config);

    public native int nativeSetLiveTranscoding(LiveTranscoding transcoding, LiveTranscoding.TranscodingUser[] users, LiveTranscoding.RtcImage watermark, LiveTranscoding.RtcImage backgroundImage);

    private native int nativeAdjustAudioMixingVolume(int volume);

    private native int nativeAdjustAudioMixingPlayoutVolume(int volume);

    private native int nativeAdjustAudioMixingPublishVolume(int volume);

    private native int nativeStartAudioMixing(String filePath, boolean loopback, boolean replace, int cycle);

    private native int nativeStopAudioMixing();

    private native int nativePauseAudioMixing();

    private native int nativeResumeAudioMixing();

    private native int nativePlayEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish);

    private native int nativeStartAudioRecording(String filePath, int sampleRate, int quality);

    private native int nativeStopAudioRecording();

    private native int nativePushExternalAudioFrame(byte[] data, long timestamp, int sampleRate, int channels);

    private native int nativeRegisterAudioFrameObserver(IAudioFrameObserver observer);

    private native int nativeStartEchoTest(int intervalInSeconds);

    private native int nativeStopEchoTest();

    private native int nativeJoinChannel(String token, String channelName,String optionalInfo,String optionalUid);

    public native int nativeAddPublishStreamUrl(String url, boolean transcodingEnabled);

    private native int nativeSetChannelProfile(int profile);

    private native int nativeSetExternalAudioSource(boolean enabled, int sampleRate, int channels);

    /**
     * Shared by setParameters and notifyNetChanged; both pass a JSON string.
     */
    private native int nativeSetParameters(String parameters);

    private native int nativeSetLogFile(String filePath);

    private native int nativesetLogFilter(int filter);

    private native int nativesetLogFileSize(int fileSizeInKBytes);

    private native int nativeGetConnectionState();

    private native long nativeGetDefaultRtcChannel();

    private native int nativeSetClientRole(int role);

    private native int nativeSetAudioProfile(int profile, int scenario);

    private native int nativeRtcChannelRelease(long nativeHandle);
    private native long nativeCreateRtcChannel(String channelId);
    private native long nativeGetNativehanlde();

    private native int nativeCreateDataStream(boolean reliable, boolean ordered);

    private native int nativeStopEffect(int soundId);

    private native int nativePauseEffect(int soundId);

    private native int nativeResumeEffect(int soundId);

    private native int nativeResumeAllEffects();

    private native int nativeGetAudioMixingPlayoutVolume();

    private native int nativeGetAudioMixingPublishVolume();

    private native double nativeGetEffectsVolume();

    private native int nativeSetEffectsVolume(double volume);

    private native int nativeSetVolumeOfEffect(int soundId, double volume);

    private native int nativeSetRemoteVideoStreamType(String uid, int streamType);

    private native int nativeSetRemoteDefaultVideoStreamType(int streamType);

    private native int nativeSendStreamMessage(byte[] message, int streamId);

    public native int nativeRemovePublishStreamUrl(String url);

    /**
     * destInfoList is the Object array made from the HashSet in startChannelMediaRelay, so its
     * order follows the set's hashing, not the configuration's.
     */
    private native int nativeStartChannelMediaRelay(ChannelMediaInfo srcInfo, Object[] destInfoList);

    private native int nativeUpdateChannelMediaRelay(ChannelMediaInfo srcInfo, Object[] destInfoList);

    private native int nativeStopChannelMediaRelay();

    private native int nativeStopAllEffects();

    private native int nativePauseAllEffects();

    private native int nativeUnloadEffect(int soundId);

    private native int nativePreloadEffect(int soundId, String filePath);

    private native int nativeSetRemoteUserPriority(String uid, int userPriority);

    @Override
    public int enableFaceDetection(boolean enabled) {
        this.enableFaceDetection=enabled;
        if(mVideoCapturer!=null){
            mVideoCapturer.enableFaceDetection(enabled);
        }
        return 0;
    }

    @Override
    public int startEchoTest(int intervalInSeconds) {
        return nativeStartEchoTest(intervalInSeconds);
    }

    @Override
    public int enableAudio(){
        return nativeEnableAudio();
    }

    @Override
    public int disableAudio(){
        return nativeDisableAudio();
    }

    @Override
    public int setEnableSpeakerphone(boolean enable){
        if(this.arAudioManager!=null){
            if(enable){
                this.arAudioManager.setDefaultAudioDevice(ARAudioManager.AudioDevice.SPEAKER_PHONE);
            }else{
                this.arAudioManager.setDefaultAudioDevice(ARAudioManager.AudioDevice.EARPIECE);
            }
        }

        return 0;
    }

    @Override
    public boolean isSpeakerphoneEnabled(){
        return this.arAudioManager.getSelectedAudioDevice()== ARAudioManager.AudioDevice.SPEAKER_PHONE;
    }

    @Override
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker){
        if(defaultToSpeaker) {
            if (this.arAudioManager != null) {
                this.arAudioManager.setDefaultAudioDevice(ARAudioManager.AudioDevice.SPEAKER_PHONE);
            }
        }
        return 0;
    }

    @Override
    public  boolean isTextureEncodeSupported(){
        return false;
    }


    @Override
    public String getCallId() {
        return this.nativeGetCallId();
    }

    @Override
    public int setLocalPublishFallbackOption(int option) {
        return nativeSetLocalPublishFallbackOption(option);
    }

    @Override
    public int setRemoteSubscribeFallbackOption(int option) {
        return nativeSetRemoteSubscribeFallbackOption(option);
    }

    @Override
    public String getErrorDescription(int code){
        return this.nativeGetErrorDescription(code);
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth, boolean report_vad){
        return this.nativeEnableAudioVolumeIndication(interval,smooth,report_vad);
    }

    @Override
    public int setLogFile(String filePath) {
        if(!this.haveFilePerm()){
            return -1;
        }
        if(TextUtils.isEmpty(filePath)){
            return -1;
        }
        return nativeSetLogFile(filePath);
    }

    @Override
    public int setLogFileSize(int fileSizeInKBytes) {
        return nativesetLogFileSize(fileSizeInKBytes);
    }

    @Override
    public int setLogFilter(int filter){
        return nativesetLogFilter(filter);
    }

    @Override
    public int setParameters(String parameters){
        return this.nativeSetParameters(parameters);
    }

    @Override
    public int muteRemoteAudioStream(String uid, boolean mute) {
        return this.nativeMuteRemoteAudioStream(uid,mute);
    }

    @Override
    public int muteRemoteVideoStream(String uid, boolean mute) {
        return this.nativeMuteRemoteVideoStream(uid,mute);
    }

    @Override
    public int enableVideo() {
        mCameraId = 0;
        // The returned name is not used; the front and back names below decide which camera opens.
        CameraEnumerationAndroid.getDeviceName(0);
        String deviceName= CameraEnumerationAndroid.getNameOfFrontFacingDevice();
        String backDeviceName=CameraEnumerationAndroid.getNameOfBackFacingDevice();
        int deviceCount=CameraEnumerationAndroid.getDeviceCount();
        if(deviceCount<1||deviceName==null){
            if (deviceCount >= 1 && mCameraId == 0 && backDeviceName!=null){
                mCameraId = 0;
                deviceName=backDeviceName;
            }else {
                Log.e(TAG,"no camera!");
                return  -1;
            }
        }else {
            mCameraId = 1;
        }
        // The capturer is created only once; later calls reuse it and only re-send the handler
        // before enabling native video again.
        if(this.mVideoCapturer==null) {
            // Error, disconnect and freeze events do nothing, so isCameraOpen keeps its last value
            // after them; opening, first frame and close keep it current for switchCamera.
            this.mVideoCapturer = VideoCapturerAndroid.create(deviceName, new CameraVideoCapturer.CameraEventsHandler() {
                @Override
                public void onCameraError(String error) {

                }

                @Override
                public void onCameraDisconnected() {

                }

                @Override
                public void onCameraFreezed(String error) {

                }

                @Override
                public void onCameraOpening(String cameraName) {
                    RtcEngineImpl.this.isCameraOpen=true;

                }

                @Override
                public void onFirstFrameAvailable() {
                    RtcEngineImpl.this.isCameraOpen=true;
                }

                @Override
                public void onCameraClosed() {
                    RtcEngineImpl.this.isCameraOpen=false;
                }
            });
            // A new capturer gets the handler, the stored face-detection flag and the local view
            // surface, if setupLocalVideo already ran, before native video is enabled with it.
            if(this.mVideoCapturer!=null){
                this.mVideoCapturer.setRtcEngineEventHandler(this.handler);
                this.mVideoCapturer.enableFaceDetection(this.enableFaceDetection);
                if(this.m_local_video_canvas!=null) {
                    this.mVideoCapturer.setLocalSurface(this.m_local_video_canvas.view);
                }
                return this.nativeEnableVideo(this.mVideoCapturer);
            }else{
                return -1;
            }
        }else{
            this.mVideoCapturer.setRtcEngineEventHandler(this.handler);
            return  this.nativeEnableVideo(this.mVideoCapturer);
        }

    }

    @Override
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        return this.nativeSetVideoEncoderConfiguration(configuration.dimensions.width,configuration.dimensions.height,configuration.frameRate,configuration.minFrameRate,configuration.bitrate,configuration.minBitrate,configuration.orientationMode.getValue(),configuration.degradationPrefer.getValue(),configuration.mirrorMode);
    }

    @Override
    public int enableDualStreamMode(boolean enabled) {
        return nativeEnableDualStreamMode(enabled);
    }
    /**
     * These getters report CPU and memory figures from ARDeviceUtil and device facts from Build,
     * in whatever units ARDeviceUtil returns.
     */
    private double getCpuAppPercent() {
        return this.arDeviceUtil.getProcessCpuRate();
    }

    private double getCpuSysPrecent() {
        return this.arDeviceUtil.getCpuUsage();
    }

    private String getDeviceType() {
        return Build.MODEL;
    }

    private int getMemApp() {
        return this.arDeviceUtil.getProcessMemUsage();
    }

    private double getMemAppPercent() {
        return this.arDeviceUtil.getProcessPercentValue();
    }

    private double getMemSysPercent() {
        return this.arDeviceUtil.getSysUsedPercentValue();
    }

    public String getNetOperator() {
        // Reads the SIM operator name from the system TelephonyManager through the stored context.
        TelephonyManager telephonyManager = (TelephonyManager)this.mContext.get().getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimOperatorName();
    }
    private native int nativeStartPreview();
    private native int nativeStopPreview();
    private String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return this.nativeAddPublishStreamUrl(url,transcodingEnabled);
    }

    @Override
    public int removePublishStreamUrl(String url) {
        return this.nativeRemovePublishStreamUrl(url);
    }

    @Override
    public int setLiveTranscoding(LiveTranscoding transcoding) {
        // Passes the user array, watermark and background image as separate arguments next to the
        // transcoding object itself.
        return this.nativeSetLiveTranscoding(transcoding,transcoding.getUserArray(),transcoding.watermark,transcoding.backgroundImage);
    }

    @Override
    public void setAudioMode(boolean enable){

        if(this.arAudioManager!=null){
            arAudioManager.setMode(enable);
        }

    }

    @Override
    public int setLocalRenderMode(int renderMode, int mirrorMode) {
        if (this.m_local_video_canvas != null) {
            if (this.m_local_video_canvas.getView() != null) {
                if (m_localRenderMode != renderMode) {
                    this.m_localRenderMode = renderMode;
                    this.m_local_video_canvas.getView().setScalingType(m_localRenderMode == 1 ? RendererCommon.ScalingType.SCALE_ASPECT_FILL : RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                }
                if (this.m_localRenderMirrorMode != mirrorMode) {
                    this.m_localRenderMirrorMode = mirrorMode;
                    this.m_local_video_canvas.getView().setMirror(m_localRenderMirrorMode == 0 ? this.isFrontCamera() : (this.isFrontCamera() && m_localRenderMirrorMode == 1));
                }
            }
        }
        return 0;
    }
    @Override
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
        if(enable) {
            this.mVideoSourceType=3;
        }else{
            this.mVideoSourceType=1;
        }

        this.nativeSetExternalVideoSource(enable,useTexture,pushMode);
    }

    @Override
    public int startPreview() {
        if(mVideoSourceType == 3){
            return -4;
        }
        return this.nativeStartPreview();
    }

    @Override
    public int stopPreview() {
        return this.nativeStopPreview();
    }

    @Override
    public boolean isCameraFocusSupported() {
        boolean supported=false;
        if(this.mVideoCapturer!=null){
            supported=this.mVideoCapturer.isFocusSupported();
        }
        return supported;
    }

    @Override
    public boolean isCameraAutoFocusFaceModeSupported() {
        boolean supported=false;
        if(this.mVideoCapturer!=null){
            supported=this.mVideoCapturer.isAutoFaceFocusSupported();
        }
        return supported;
    }

    @Override
    public int setCameraFocusPositionInPreview(float x, float y) {
        if(this.mVideoCapturer!=null){
            return this.mVideoCapturer.setFocus(x,y);
        }
        return 0;
    }

    @Override
    public int setCameraAutoFocusFaceModeEnabled(boolean enabled) {
        if(this.mVideoCapturer!=null){
            this.mVideoCapturer.setCameraAutoFocusFaceModeEnabled(enabled);
        }
        return 0;
    }


    @Override
    public boolean isCameraExposurePositionSupported() {
        boolean supported=false;
        if(this.mVideoCapturer!=null){
            supported=this.mVideoCapturer.isExposureSupported();
        }
        return supported;
    }

    @Override
    public int setCameraExposurePosition(float x, float y) {
        if(this.mVideoCapturer!=null){
            return this.mVideoCapturer.setExposure(x,y);
        }
        return 0;
    }

    @Override
    public boolean isCameraTorchSupported() {
        boolean supported=false;
        if(this.mVideoCapturer!=null){
            supported=this.mVideoCapturer.isTorchSupported();
        }
        return supported;
    }

    @Override
    public float getCameraMaxZoomFactor() {
        float maxZoom = 0.0f;
        if(this.mVideoCapturer!=null){
            maxZoom=this.mVideoCapturer.getMaxZoom();
        }
        return maxZoom;
    }

    @Override
    public int setCameraTorchOn(boolean isOn) {
        if(this.mVideoCapturer!=null){
            this.mVideoCapturer.setTorchMode(isOn);
        }
        return 0;
    }

    @Override
    public boolean isCameraZoomSupported() {
        boolean supported=false;
        if(this.mVideoCapturer!=null){
            supported=this.mVideoCapturer.isZoomSupported();
        }
        return supported;
    }

    @Override
    public int setCameraZoomFactor(float factor) {
        if(this.mVideoCapturer!=null){
            return this.mVideoCapturer.setZoom(factor);
        }
        return 0;
    }

    @Override
    public int switchCamera() {
        if (this.mVideoSourceType != 1) {
            return -1;
        } else if (this.isCameraOpen && this.mVideoCapturer != null && CameraEnumerationAndroid.getDeviceCount() > 1) {
            final CountDownLatch latch=new CountDownLatch(1);
            this.mCameraId = (this.mCameraId + 1) % CameraEnumerationAndroid.getDeviceCount();
            this.mVideoCapturer.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean isFrontCamera) {
                    // After a successful switch the local view follows the new camera: mirror mode
                    // 0 or 1 mirrors only a front camera, any other mode never mirrors.
                    if (RtcEngineImpl.this.m_local_video_canvas != null && RtcEngineImpl.this.m_local_video_canvas.getView() != null)
                        RtcEngineImpl.this.m_local_video_canvas.getView().setMirror(RtcEngineImpl.this.m_localRenderMirrorMode == 0 ? isFrontCamera:isFrontCamera && RtcEngineImpl.this.m_localRenderMirrorMode == 1);
                    latch.countDown();
                }

                @Override
                public void onCameraSwitchError(String error) {
                    // An error also releases the latch so the caller never waits forever, but
                    // mCameraId has already moved on and is not restored.
                    latch.countDown();
                }
            });
            try {
                // Interruption is only printed; the method still returns 0 even though the switch
                // may not have finished.
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        return 0;
    }

    private boolean haveCameraPerm() {
        // Uses checkCallingOrSelfPermission, so the check passes if either the calling process or
        // this app holds the camera permission.
        int cameraPermission = this.mContext.get().checkCallingOrSelfPermission("android.permission.CAMERA");
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private boolean haveRECPerm() {
        if (this.mContext.get().checkCallingOrSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Needs both external storage read and write permission; either one alone gives false.
     */
    private boolean haveFilePerm() {
        boolean granted = false;
        int readPermission = this.mContext.get().checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
        int writePermission = this.mContext.get().checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        }

        return granted;
    }

    @Override
    public int setChannelProfile(int profile) {
        this.channelProfile=profile;
        return this.nativeSetChannelProfile(profile);
    }



    @Override
    public int setClientRole(int role) {
        this.role=role;
        return this.nativeSetClientRole(role);

    }

    @Override
    public int setAudioProfile(int profile, int scenario) {
        // profiles 2 to 5 are treated as music
        if(profile != 2 && profile != 3 && profile != 4 && profile != 5) {
            b_audio_is_music_=false;
        }else{
            b_audio_is_music_=true;
        }
        return this.nativeSetAudioProfile(profile, scenario);
    }

    @Override
    public int stopAllEffects() {
        return nativeStopAllEffects();
    }

    @Override
    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        return nativeRegisterAudioFrameObserver(observer);
    }

    @Override
    public int getConnectionState() {
        return nativeGetConnectionState();
    }

    @Override
    public int pauseEffect(int soundId) {
        return nativePauseEffect(soundId);
    }

    @Override
    public int resumeEffect(int soundId) {
        return nativeResumeEffect(soundId);
    }

    @Override
    public int resumeAllEffects() {
        return nativeResumeAllEffects();
    }

    @Override
    public int stopEffect(int soundId) {
        return nativeStopEffect(soundId);
    }

    @Override
    public int unloadEffect(int soundId) {
        return nativeUnloadEffect(soundId);
    }

    @Override
    public int preloadEffect(int soundId, String filePath) {
        return nativePreloadEffect(soundId, filePath);
    }

    @Override
    public int setVolumeOfEffect(int soundId, double volume) {
        return nativeSetVolumeOfEffect(soundId,volume);
    }

    @Override
    public int getAudioMixingPlayoutVolume() {
        return nativeGetAudioMixingPlayoutVolume();
    }

    @Override
    public int getAudioMixingPublishVolume() {
        return nativeGetAudioMixingPublishVolume();
    }

    @Override
    public int adjustAudioMixingPublishVolume(int volume) {
        return nativeAdjustAudioMixingPublishVolume(volume);
    }

    @Override
    public int resumeAudioMixing() {
        return nativeResumeAudioMixing();
    }

    @Override
    public int setEffectsVolume(double volume) {
        return nativeSetEffectsVolume(volume);
    }

    @Override
    public int pauseAllEffects() {
        return nativePauseAllEffects();
    }

    @Override
    public double getEffectsVolume() {
        return nativeGetEffectsVolume();
    }

    @Override
    public int setExternalAudioSource(boolean enabled, int sampleRate, int channels) {
        mExAudioSampleRate = sampleRate;
        mExAudioChannels = channels;
        return nativeSetExternalAudioSource(enabled, sampleRate, channels);
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        if(volume<0||volume>400){
            return -1;
        }
        return this.nativeAdjustRecordingSignalVolume(volume);
    }

    @Override
    public long getNativehanlde() {
        return nativeGetNativehanlde();
    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        if(volume<0||volume>400){
            return -1;
        }
        return this.nativeAdjustPlaybackSignalVolume(volume);
    }

    @Override
    public int adjustUserPlaybackSignalVolume(String uid, int volume) {
        if(volume<0||volume>400){
            return -1;
        }
        return this.nativeAdjustUserPlaybackSignalVolume(uid, volume);
    }


    @Override
    public int enableLastmileTest() {
        return this.nativeEnableLastmileTest();
    }

    @Override
    public int disableLastmileTest() {
        return this.nativeDisableLastmileTest();
    }

    @Override
    public int startLastmileProbeTest(LastmileProbeConfig config) {
        return this.nativeStartLastmileProbeTest(config.probeUplink,config.probeDownlink,config.expectedUplinkBitrate,config.expectedDownlinkBitrate);
    }

    @Override
    public int createDataStream(boolean reliable, boolean ordered) {
        return this.nativeCreateDataStream(reliable, ordered);
    }

    @Override
    public int sendStreamMessage(int streamId, byte[] message) {
        return this.nativeSendStreamMessage(message,streamId);
    }

    @Override
    public int renewToken(String token) {
        return nativeReNewToken(token);
    }

    private native int nativeReNewToken(String token);
    @Override
    public int stopLastmileProbeTest() {
        return this.nativeStopLastmileProbeTest();
    }

    @Override
    public int muteLocalAudioStream(boolean mute) {
        return this.nativeMuteLocalAudioStream(mute);
    }

    @Override
    public int muteLocalVideoStream(boolean mute) {
        return this.nativeMuteLocalVideoStream(mute);
    }

    @Override
    public int setDefaultMuteAllRemoteAudioStreams(boolean mute) {
        return this.nativeSetDefaultMuteAllRemoteAudioStreams(mute);
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean mute) {
        return this.nativeMuteAllRemoteAudioStreams(mute);
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        return this.nativeSetDefaultMuteAllRemoteVideoStreams(mute);
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean mute) {
        return this.nativeMuteAllRemoteVideoStreams(mute);
    }

    @Override
    public int setRemoteVideoStreamType(String uid, int streamType) {
        return this.nativeSetRemoteVideoStreamType(uid,streamType);
    }

    @Override
    public int setRemoteDefaultVideoStreamType(int type) {
        return this.nativeSetRemoteDefaultVideoStreamType(type);
    }

    @Override
    public int enableLocalAudio(boolean enable) {
        return this.nativeEnableLocalAudio(enable);
    }

    @Override
    public int enableLocalVideo(boolean enabled) {
        return this.nativeEnableLocalVideo(enabled);
    }

    @Override
    public boolean pushExternalVideoFrame(ARVideoFrame frame) {
        if(frame!=null){
            if(this.mVideoSourceType!=3){
                return false;
            }else{
                this.nativePushExternalVideoFrame(frame);
                return true;
            }
        }

        return false;
    }

    @Override
    public int pushExternalAudioFrame(byte[] audioFrame, long timestamp) {
          return this.nativePushExternalAudioFrame(audioFrame,timestamp,this.mExAudioSampleRate,this.mExAudioChannels);
    }

    @Override
    public int setLocalVideoRenderer(IVideoSink sink) {
        this.nativeSetLocalVideoRenderer(sink);
        return 0;
    }

    @Override
    public int setRemoteVideoRenderer(String uid, IVideoSink sink) {
        this.nativeSetRemoteVideoRenderer(uid, sink);
        return 0;
    }

    @Override
    public int setupLocalVideo(VideoCanvas canvas) {
        if(this.mVideoSourceType==3){
            return -1;
        }

        if(canvas!=null){
            if((this.m_local_video_canvas!=null)&&(this.m_local_video_canvas.getView()!=null)) {
                this.m_local_video_canvas.getView().release();
                this.m_local_video_canvas.view=null;
            }
            if(canvas.view!=null){
                canvas.getView().setMirror(canvas.mirrorMode == 0 ? this.isFrontCamera():(canvas.mirrorMode == 1));
                this.m_localRenderMirrorMode=canvas.mirrorMode;
                canvas.getView().setScalingType(canvas.renderMode == 1 ? RendererCommon.ScalingType.SCALE_ASPECT_FILL : RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                VideoRenderer renderer = new VideoRenderer(canvas.getView());
                this.m_local_video_canvas=canvas;
                if(this.mVideoCapturer!=null){
                    this.mVideoCapturer.setLocalSurface(canvas.view);
                }
                return this.nativeSetupJavaVideoLocal(renderer.GetRenderPointer(), canvas.renderMode, canvas.mirrorMode, canvas.uid);
            }else{
                return -1;
            }
        }else{
            return -1;
        }

    }
    private boolean isFrontCamera() {
        return this.mCameraId==1;
    }

    @Override
    public int setupRemoteVideo(VideoCanvas canvas) {
        if(canvas!=null){
            if(canvas.view!=null){
                if(this.m_remote_render_list.containsKey(canvas.uid)) {
                    if (this.m_remote_render_list.get(canvas.uid).getView() != null)
                        this.m_remote_render_list.get(canvas.uid).getView().release();
                    this.m_remote_render_list.remove(canvas.uid);
                }
                canvas.getView().setScalingType(canvas.renderMode == 1 ? RendererCommon.ScalingType.SCALE_ASPECT_FILL: RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                canvas.getView().setMirror(canvas.mirrorMode == 1);
                if((!this.m_remote_render_list.containsKey(canvas.uid))&&(!TextUtils.isEmpty(canvas.uid))){
                    this.m_remote_render_list.put(canvas.uid, canvas);
                    VideoRenderer renderer = new VideoRenderer((VideoRenderer.Callbacks)canvas.view);
                    return nativeSetupVideoRemote(renderer.GetRenderPointer(), canvas.mirrorMode, canvas.uid);
                }else {
                    return  0;
                }
            }else{
                return 0;
            }
        }else{
            return -1;
        }
    }

    @Override
    public int setRemoteRenderMode(String uid, int renderMode, int mirrorMode) {
        if(TextUtils.isEmpty(uid)) {
            return -1;
        }else{
            if(this.m_remote_render_list.containsKey(uid)){
                VideoCanvas canvas= this.m_remote_render_list.get(uid);
                if(canvas.renderMode!=renderMode) {
                    canvas.getView().setScalingType(renderMode== 1 ? RendererCommon.ScalingType.SCALE_ASPECT_FILL : RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                    canvas.renderMode=renderMode;
                }
                if(canvas.mirrorMode!=mirrorMode) {
                    canvas.getView().setMirror( mirrorMode==1?true:false);
                    canvas.mirrorMode=mirrorMode;
                }
            }
        }
        return 0;
    }

    @Override
    public int leaveChannel() {
        for (Map.Entry<String,VideoCanvas> entry:m_remote_render_list.entrySet()){
            if(entry.getValue().getView()!=null){
                entry.getValue().getView().release();
            }
        }
        m_remote_render_list.clear();
        if(this.arNetWorkThread!=null) {
            this.arNetWorkThread.exit = true;
            this.arNetWorkThread=null;
        }
        this.mCurNetWorkType = ARNetUtil.NetworkType.NETWORK_NO;
        b_audio_is_music_=false;
        synchronized(this){
            if(mDefaultRtcChannel != null){
                mDefaultRtcChannel = null;
            }
        }

        return this.nativeLeaveChannle();
    }

    @Override
    public int switchChannel(String token, String channelName) {
        if(TextUtils.isEmpty(channelName)) {
            return 102;
        }
        if(channelName.length()>64) {
            return 102;
        }
        return nativeSwitchChannel(token, channelName);
    }

    @Override
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        return nativeStartAudioMixing(filePath, loopback, replace, cycle);
    }

    @Override
    public int stopAudioMixing() {
        return nativeStopAudioMixing();
    }

    @Override
    public int startAudioRecording(String filePath, int sampleRate, int quality) {
        return TextUtils.isEmpty(filePath) ? -2 : nativeStartAudioRecording(filePath, sampleRate, quality);
    }

    @Override
    public int setVideoSource(IVideoSource source) {
        if(source==null){
            this.mVideoSourceType=0;
            return  -1;
        }else{
            this.mVideoSourceType=2;
            nativeAddVideoCapturer(source,1);
            return 0;
        }
    }

    @Override
    public IAudioEffectManager getAudioEffectManager() {
        return this;
    }

    @Override
    public int stopAudioRecording() {
        return nativeStopAudioRecording();
    }
    @Override
    public int adjustAudioMixingVolume(int volume) {
        return nativeAdjustAudioMixingVolume(volume);
    }

    @Override
    public int adjustAudioMixingPlayoutVolume(int volume) {
        return nativeAdjustAudioMixingPlayoutVolume(volume);
    }

    @Override
    public int pauseAudioMixing() {
        return nativePauseAudioMixing();
    }

    @Override
    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
        return nativePlayEffect(soundId, filePath, loopCount, pitch, pan, gain, publish);
    }

    @Override
    public int stopEchoTest() {
        return nativeStopEchoTest();
    }

    @Override
    public void onBackGround(boolean background) {

    }

    @Override
    public int addInjectStreamUrl(String url, LiveInjectStreamConfig conf) {
        if (url == null || conf == null) {
            return -2;
        }
        return nativeAddInjectStreamUrl(url, conf);
    }

    @Override
    public int removeInjectStreamUrl(String url) {
        if (url == null) {
            return -2;
        }
        return nativeRemoveInjectStreamUrl(url);
    }

    @Override
    public int setRemoteUserPriority(String uid, int priority) {
        return nativeSetRemoteUserPriority(uid,priority);
    }

    @Override
    public int startChannelMediaRelay(ChannelMediaRelayConfiguration configuration) {
        if(configuration == null || configuration.getDestChannelMediaInfos().size() == 0
                || configuration.getSrcChannelMediaInfo() == null || configuration.getDestChannelMediaInfos().size() >= 4)
            return -2;
        // Gathering destinations into a HashSet merges equal entries and drops map order before
        // they reach the native engine.
        Set<ChannelMediaInfo> channelMediaInfoSet = new HashSet<>();
        Iterator iterator = configuration.getDestChannelMediaInfos().entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry entry = (Map.Entry)iterator.next();
            if(TextUtils.isEmpty(((ChannelMediaInfo)entry.getValue()).channelName)
            || TextUtils.isEmpty(((ChannelMediaInfo)entry.getValue()).uid)){
                return -2;
            }
            channelMediaInfoSet.add((ChannelMediaInfo)entry.getValue());
        }
        return nativeStartChannelMediaRelay(configuration.getSrcChannelMediaInfo(),
                        channelMediaInfoSet.toArray());
    }

    @Override
    public int updateChannelMediaRelay(ChannelMediaRelayConfiguration configuration) {
        if(configuration == null || configuration.getDestChannelMediaInfos().size() == 0
                || configuration.getSrcChannelMediaInfo() == null || configuration.getDestChannelMediaInfos().size() >= 4)
            return -2;
        Set<ChannelMediaInfo> channelMediaInfoSet = new HashSet<>();
        Iterator iterator = configuration.getDestChannelMediaInfos().entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry entry = (Map.Entry)iterator.next();
            if(TextUtils.isEmpty(((ChannelMediaInfo)entry.getValue()).channelName)
                    || TextUtils.isEmpty(((ChannelMediaInfo)entry.getValue()).uid)){
                return -2;
            }
            channelMediaInfoSet.add((ChannelMediaInfo)entry.getValue());
        }
        return nativeUpdateChannelMediaRelay(configuration.getSrcChannelMediaInfo(),
                channelMediaInfoSet.toArray());
    }

    @Override
    public int stopChannelMediaRelay() {
        return nativeStopChannelMediaRelay();
    }
}
