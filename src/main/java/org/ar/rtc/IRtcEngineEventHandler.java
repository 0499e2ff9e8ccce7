/*
 * Declares the engine's callbacks as empty methods, together with the holder types some of them
 * carry, so a subclass overrides only what it uses.
 */
package org.ar.rtc;

/**
 * The engine's events. Every callback does nothing here; an application overrides the ones it
 * needs. The engine calls them on its own thread.
 */
public abstract class IRtcEngineEventHandler {
    /**
     * These holders are empty classes, so an override that takes one gets no fields to read from
     * it.
     */
    public static class AudioVolumeInfo {
    }

    public static class ARFacePositionInfo {
    }

    public static class LastmileProbeResult {
    }

    public static class RtcStats {
    }

    public static class LocalAudioStats {
    }

    public static class LocalVideoStats {
    }

    public static class RemoteAudioStats {
    }

    /**
     * The only nested holder with fields: six ints about one remote user's received video, handed
     * over through onRemoteVideoStats.
     */
    public static class RemoteVideoStats {
        public int packetLossRate;
        public int frozenRate;
        public int receivedBitrate;
        public int totalFrozenTime;
        public int decoderOutputFrameRate;
        public int rendererOutputFrameRate;
    }

    /**
     * Every user in these callbacks is named by a String uid.
     */
    public void onActiveSpeaker(String uid) {
    }

    public void onAudioEffectFinished(int soundId) {
    }

    public void onAudioMixingFinished() {
    }

    public void onAudioMixingStateChanged(int state, int errorCode) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    /**
     * speakers may hold several entries, one AudioVolumeInfo each, beside a single totalVolume.
     */
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onChannelMediaRelayEvent(int code) {
    }

    public void onChannelMediaRelayStateChanged(int state, int code) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    /**
     * Error and warning codes arrive as bare ints; their meaning is left to the engine.
     */
    public void onError(int err) {
    }

    public void onFacePositionChanged(int imageWidth, int imageHeight, ARFacePositionInfo[] faces) {
    }

    /**
     * First-frame callbacks carry elapsed; the video ones add the frame's width and height.
     */
    public void onFirstLocalAudioFrame(int elapsed) {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onFirstRemoteAudioDecoded(String uid, int elapsed) {
    }

    public void onFirstRemoteAudioFrame(String uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(String uid, int width, int height, int elapsed) {
    }

    public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
    }

    public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
    }

    public void onLastmileProbeResult(LastmileProbeResult result) {
    }

    public void onLastmileQuality(int quality) {
    }

    /**
     * Leaving reports the same RtcStats holder type that onRtcStats delivers.
     */
    public void onLeaveChannel(RtcStats stats) {
    }

    /**
     * Local audio and video state changes pass a state with an error int beside it.
     */
    public void onLocalAudioStateChanged(int state, int error) {
    }

    public void onLocalAudioStats(LocalAudioStats stats) {
    }

    public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {
    }

    public void onLocalVideoStateChanged(int state, int error) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onNetworkQuality(String uid, int txQuality, int rxQuality) {
    }

    public void onNetworkTypeChanged(int type) {
    }

    public void onRejoinChannelSuccess(String channel, String uid, int elapsed) {
    }

    public void onRemoteAudioStateChanged(String uid, int state, int reason, int elapsed) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    public void onRemoteSubscribeFallbackToAudioOnly(String uid, boolean isFallbackOrRecover) {
    }

    /**
     * Remote audio and video state changes share one shape: uid, state, reason and elapsed.
     */
    public void onRemoteVideoStateChanged(String uid, int state, int reason, int elapsed) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    /**
     * Two token callbacks: this one carries no token, while onTokenPrivilegeWillExpire passes one
     * as a String.
     */
    public void onRequestToken() {
    }

    public void onRtcStats(RtcStats stats) {
    }

    /**
     * The stream callbacks name a pushed stream by its url String.
     */
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
    }

    public void onStreamInjectedStatus(String url, String uid, int status) {
    }

    public void onStreamPublished(String url, int error) {
    }

    public void onStreamUnpublished(String url) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onTranscodingUpdated() {
    }

    public void onUserJoined(String uid, int elapsed) {
    }

    public void onUserOffline(String uid, int reason) {
    }

    public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
    }

    public void onWarning(int warn) {
    }
}
