/*
 * Declares the public API of a real-time audio/video engine and manages one shared RtcEngineImpl
 * behind it. create builds that instance on the first call, reinitializes and returns the same
 * object on later calls, and destroy tears it down and clears it. CreateRendererView binds new
 * TextureViewRenderer views to that instance's EGL context, so an engine should exist before views
 * are made. The public fields hold rendering and audio state that the implementation and callers
 * can read and change directly. Apart from a few static helpers and one default method, every
 * operation is abstract and left to the implementation.
 */
package org.ar.rtc;

import android.content.Context;
import android.view.TextureView;

import java.util.concurrent.ConcurrentHashMap;

import org.ar.rtc.internal.LastmileProbeConfig;
import org.ar.rtc.live.LiveInjectStreamConfig;
import org.ar.rtc.live.LiveTranscoding;
import org.ar.rtc.mediaio.IVideoSink;
import org.ar.rtc.mediaio.IVideoSource;
import org.ar.rtc.video.ARVideoFrame;
import org.ar.rtc.video.ChannelMediaRelayConfiguration;
import org.ar.rtc.video.VideoCanvas;
import org.webrtc.ARAudioManager;
import org.webrtc.TextureViewRenderer;

public abstract class RtcEngine {
    /**
     * The single live engine, shared by create, destroy and CreateRendererView. It is null before
     * a successful create and again after destroy.
     */
    private static RtcEngineImpl mInstance = null;

    /**
     * A ConcurrentHashMap allows entries to be added, read and removed from different threads
     * without outside locking.
     */
    public ConcurrentHashMap<String, VideoCanvas> m_remote_render_list = new ConcurrentHashMap();
    public VideoCanvas m_local_video_canvas;
    /**
     * Both render settings start at 1 and are public, so the implementation and callers read and
     * write them directly.
     */
    public int m_localRenderMode = 1;
    public int m_localRenderMirrorMode = 1;
    public ARAudioManager.AudioDevice curAudioDevice;
    /**
     * Both ear-monitoring flags start false and are public state, not guarded by any lock here.
     */
    public boolean isOpenEarMonitoring = false;
    public boolean isOpeningEarMonitoring = false;


    public RtcEngine() {
    }

    /**
     * Reads mInstance once into a local, so the null check and the later use see the same object
     * even if destroy clears the field in between. With no engine, the view is returned without
     * init and so has no EGL context. Call create before building views that need one.
     */
    public static TextureView CreateRendererView(Context context) {
        TextureViewRenderer view = new TextureViewRenderer(context);
        RtcEngineImpl instance = mInstance;
        if (instance != null) {
            view.init(instance.getEglBase().getEglBaseContext(), null);
        }
        return view;
    }

    /**
     * Returns null when context is null or the native libraries fail to load. Because the null
     * check comes first, the libraries are not loaded for a null context. Otherwise every call
     * returns the same object. For example, create(ctx, "a", h1) followed by create(ctx, "b", h2)
     * gives back the first instance, now reinitialized with "b" and h2, so references held from
     * earlier calls stay usable.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        RtcEngine engine;
        synchronized (RtcEngine.class) {
            if (context == null || !RtcEngineImpl.initializeNativeLibs()) {
                engine = null;
            } else {
                if (mInstance == null) {
                    mInstance = new RtcEngineImpl(context, appId, handler);
                } else {
                    // Reinitializes the existing instance instead of building a new one, so only
                    // one RtcEngineImpl exists between a create and a destroy.
                    mInstance.reinitialize(context, appId, handler);
                }
                engine = mInstance;
            }
        }
        return engine;
    }

    /**
     * Returns -1 when no engine exists and 0 after tearing one down. Two calls in a row therefore
     * give 0, then -1. A create after destroy builds a fresh instance.
     */
    public static int destroy() {
        RtcEngineImpl instance = mInstance;
        if (instance == null) {
            return -1;
        }
        instance.doDestroy();
        // Clearing the field makes the next create construct a new engine instead of
        // reinitializing the destroyed one.
        mInstance = null;
        // Only a request to the VM to collect garbage; it does not guarantee that the released
        // engine is reclaimed now.
        System.gc();
        return 0;
    }

    /**
     * The abstract methods from here on are supplied by the implementation. Most return an int
     * status whose values are defined there, and the rest return booleans, floats, strings,
     * handles or nothing.
     */
    public abstract int startEchoTest(int intervalInSeconds);

    public abstract int stopEchoTest();

    public abstract int joinChannel(String token, String channelId, String optionalInfo, String userId);

    public abstract int switchChannel(String token, String channelId);

    public abstract int leaveChannel();

    public abstract int renewToken(String token);

    public abstract boolean isCameraZoomSupported();

    public abstract boolean isCameraTorchSupported();

    public abstract boolean isCameraFocusSupported();

    public abstract boolean isCameraExposurePositionSupported();

    public abstract boolean isCameraAutoFocusFaceModeSupported();

    public abstract int setCameraTorchOn(boolean isOn);

    public abstract int setCameraAutoFocusFaceModeEnabled(boolean enabled);

    public abstract float getCameraMaxZoomFactor();

    public abstract boolean isTextureEncodeSupported();

    public abstract int setCameraZoomFactor(float factor);

    public abstract int setCameraFocusPositionInPreview(float positionX, float positionY);

    public abstract int setCameraExposurePosition(float positionX, float positionY);

    /**
     * Unlike the int-returning setters around it, this gives back no status, so callers cannot
     * tell from the return whether the change took effect.
     */
    public abstract void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode);

    /**
     * Reports the outcome of the push as a boolean rather than the int status most methods use.
     */
    public abstract boolean pushExternalVideoFrame(ARVideoFrame frame);

    public abstract int pushExternalAudioFrame(byte[] data, long timestamp);

    public abstract int setExternalAudioSource(boolean enabled, int sampleRate, int channels);

    public abstract int setLocalVideoRenderer(IVideoSink render);

    public abstract int setRemoteVideoRenderer(String uid, IVideoSink render);

    public abstract int setVideoSource(IVideoSource source);

    public abstract int setupLocalVideo(VideoCanvas local);

    public abstract int setRemoteRenderMode(String uid, int renderMode, int mirrorMode);

    public abstract int setupRemoteVideo(VideoCanvas remote);

    public abstract int setLocalRenderMode(int renderMode, int mirrorMode);

    public abstract int setClientRole(int role);

    public abstract int setChannelProfile(int profile);

    public abstract int startPreview();

    public abstract int stopPreview();

    public abstract int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle);

    public abstract int stopAudioMixing();

    public abstract int adjustAudioMixingVolume(int volume);

    public abstract int pauseAudioMixing();

    public abstract int resumeAudioMixing();

    public abstract int adjustAudioMixingPublishVolume(int volume);

    public abstract int getAudioMixingPublishVolume();

    public abstract int adjustAudioMixingPlayoutVolume(int volume);

    public abstract int getAudioMixingPlayoutVolume();

    public abstract IAudioEffectManager getAudioEffectManager();

    public abstract void setAudioMode(boolean enabled);

    public abstract int setEnableSpeakerphone(boolean enabled);

    public abstract int startAudioRecording(String filePath, int sampleRate, int quality);

    public abstract int stopAudioRecording();

    public abstract int registerAudioFrameObserver(IAudioFrameObserver observer);

    public abstract int setVideoEncoderConfiguration(VideoEncoderConfiguration config);

    public abstract int setAudioProfile(int profile, int scenario);

    public abstract int muteLocalVideoStream(boolean muted);

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad);

    public abstract int addPublishStreamUrl(String url, boolean transcodingEnabled);

    public abstract int removePublishStreamUrl(String url);

    public abstract int createDataStream(boolean reliable, boolean ordered);

    public abstract int sendStreamMessage(int streamId, byte[] message);

    public abstract int muteRemoteAudioStream(String uid, boolean muted);

    public abstract int muteAllRemoteAudioStreams(boolean muted);

    public abstract int setDefaultMuteAllRemoteAudioStreams(boolean muted);

    public abstract int muteRemoteVideoStream(String uid, boolean muted);

    public abstract int muteAllRemoteVideoStreams(boolean muted);

    public abstract int setDefaultMuteAllRemoteVideoStreams(boolean muted);

    public abstract int adjustRecordingSignalVolume(int volume);

    public abstract int adjustPlaybackSignalVolume(int volume);

    public abstract int setParameters(String parameters);

    public abstract int setRemoteDefaultVideoStreamType(int streamType);

    public abstract int setRemoteVideoStreamType(String uid, int streamType);

    public abstract int setLocalPublishFallbackOption(int option);

    public abstract int setRemoteSubscribeFallbackOption(int option);

    public abstract int enableDualStreamMode(boolean enabled);

    public abstract int enableAudio();

    public abstract int disableAudio();

    public abstract int enableVideo();

    public abstract int disableVideo();

    public abstract int startLastmileProbeTest(LastmileProbeConfig config);

    public abstract int stopLastmileProbeTest();

    public abstract int getConnectionState();

    public abstract boolean isSpeakerphoneEnabled();

    public abstract int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker);

    public abstract int enableLocalAudio(boolean enabled);

    public abstract int setInEarMonitoringVolume(int volume);

    public abstract int enableInEarMonitoring(boolean enabled);

    public abstract int enableLocalVideo(boolean enabled);

    public abstract int adjustUserPlaybackSignalVolume(String uid, int volume);

    public abstract long getNativehanlde();

    public abstract int setLogFile(String filePath);

    public abstract int setLogFilter(int filter);

    public abstract int setLogFileSize(int fileSizeInKBytes);

    /**
     * Returns a channel object for the given id; what happens on a duplicate or null id is left to
     * the implementation.
     */
    public abstract RtcChannel createRtcChannel(String channelId);

    public abstract int addInjectStreamUrl(String url, LiveInjectStreamConfig config);

    public abstract int removeInjectStreamUrl(String url);

    public abstract int setLiveTranscoding(LiveTranscoding transcoding);

    public abstract int updateChannelMediaRelay(ChannelMediaRelayConfiguration configuration);

    public abstract int startChannelMediaRelay(ChannelMediaRelayConfiguration configuration);

    public abstract int stopChannelMediaRelay();

    public abstract int setRemoteUserPriority(String uid, int priority);

    public abstract String getCallId();

    public abstract int enableFaceDetection(boolean enabled);

    /**
     * Returns 0 and does nothing else unless a subclass overrides it.
     */
    public int enableWebSdkInteroperability() {
        return 0;
    }

    public abstract int switchCamera();

    public abstract String getErrorDescription(int code);

    public abstract int release();

    /**
     * Returns a constant fixed in this class, so it works without creating an engine.
     */
    public static String getSdkVersion() {
        return "4.1.1.7";
    }

    public abstract int enableLastmileTest();

    public abstract int disableLastmileTest();
}
