/*
 * Stand-in for the RTC SDK's WebRTC renderer settings.
 */
package org.webrtc;

public class RendererCommon {
    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL
    }

    public interface RendererEvents {
    }
}
