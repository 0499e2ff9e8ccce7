/*
 * Stand-in for the RTC SDK's WebRTC camera capturer (the device's camera): it opens the chosen
 * camera and switches between front and back; it offers no focus, exposure, torch or zoom.
 */
package org.webrtc;

import android.view.TextureView;

import org.ar.rtc.IRtcEngineEventHandler;

public class VideoCapturerAndroid {
    private boolean front;

    private VideoCapturerAndroid(String deviceName) {
        front = deviceName.equals(CameraEnumerationAndroid.getNameOfFrontFacingDevice());
    }

    /**
     * The camera opens as the capturer is made.
     */
    public static VideoCapturerAndroid create(String deviceName, CameraVideoCapturer.CameraEventsHandler events) {
        events.onCameraOpening(deviceName);
        return new VideoCapturerAndroid(deviceName);
    }

    public void setRtcEngineEventHandler(IRtcEngineEventHandler handler) {
    }

    public void enableFaceDetection(boolean enabled) {
    }

    public void setLocalSurface(TextureView view) {
    }

    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {
        front = !front;
        handler.onCameraSwitchDone(front);
    }

    public boolean isFocusSupported() {
        return false;
    }

    public boolean isAutoFaceFocusSupported() {
        return false;
    }

    public int setFocus(float x, float y) {
        return -1;
    }

    public void setCameraAutoFocusFaceModeEnabled(boolean enabled) {
    }

    public boolean isExposureSupported() {
        return false;
    }

    public int setExposure(float x, float y) {
        return -1;
    }

    public boolean isTorchSupported() {
        return false;
    }

    public void setTorchMode(boolean on) {
    }

    public float getMaxZoom() {
        return 1f;
    }

    public boolean isZoomSupported() {
        return false;
    }

    public int setZoom(float factor) {
        return -1;
    }
}
