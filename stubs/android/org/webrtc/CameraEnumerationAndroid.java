/*
 * Stand-in for the RTC SDK's WebRTC camera list (the device's cameras): names the cameras that
 * android.hardware.Camera reports.
 */
package org.webrtc;

import android.hardware.Camera;

public class CameraEnumerationAndroid {
    public static int getDeviceCount() {
        return Camera.getNumberOfCameras();
    }

    /**
     * null for a camera the device does not have.
     */
    public static String getDeviceName(int index) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(index, info);
        } catch (RuntimeException e) {
            return null;
        }
        return "Camera " + index + ", Facing " + (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back");
    }

    public static String getNameOfFrontFacingDevice() {
        return nameOf("front");
    }

    public static String getNameOfBackFacingDevice() {
        return nameOf("back");
    }

    private static String nameOf(String facing) {
        for (int i = 0; i < getDeviceCount(); i++) {
            String name = getDeviceName(i);
            if (name != null && name.endsWith(facing)) {
                return name;
            }
        }
        return null;
    }
}
