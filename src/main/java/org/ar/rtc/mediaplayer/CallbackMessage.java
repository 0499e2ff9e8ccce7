/*
 * Carries one player event to the Java side: postEvent reads what to choose the Message code, and
 * handleMessage reads state, error, value or info according to that code. The constructor fills
 * every field except info, which is set only through setInfo.
 */
package org.ar.rtc.mediaplayer;

public class CallbackMessage {

    private int what;
    private int state;
    private int value;
    private int error;
    private byte[] info;
    /**
     * This is expected to be a WeakReference to the ARMediaPlayer; postEvent drops the message
     * when it is null or cleared.
     */
    private Object nativePlayer;

    public CallbackMessage(Object thiz, int what, int state, int value, int error) {
        this.nativePlayer = thiz;
        this.what = what;
        this.state = state;
        this.value = value;
        this.error = error;
    }

    public int getError() {
        return error;
    }

    public byte[] getInfo() {
        return info;
    }

    public Object getNativePlayer() {
        return nativePlayer;
    }

    public int getState() {
        return state;
    }

    public int getValue() {
        return value;
    }

    public int getWhat() {
        return what;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setInfo(byte[] info) {
        this.info = info;
    }

    public void setNativePlayer(Object nativePlayer) {
        this.nativePlayer = nativePlayer;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setWhat(int what) {
        this.what = what;
    }
}
