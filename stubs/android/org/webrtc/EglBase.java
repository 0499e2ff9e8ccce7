/*
 * Stand-in for the RTC SDK's WebRTC EGL context (the device's GPU): a plain object that views and
 * the engine share.
 */
package org.webrtc;

public class EglBase {
    public static class Context {
    }

    private final Context context = new Context();

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }
}
