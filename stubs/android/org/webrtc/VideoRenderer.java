/*
 * Stand-in for the RTC SDK's WebRTC renderer (the device's video output): ties a view to the
 * number the engine draws to.
 */
package org.webrtc;

public class VideoRenderer {
    public interface Callbacks {
    }

    private final Callbacks callbacks;

    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public long GetRenderPointer() {
        return System.identityHashCode(callbacks);
    }
}
