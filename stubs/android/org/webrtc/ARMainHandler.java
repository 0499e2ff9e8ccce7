/*
 * Stand-in for the RTC SDK's WebRTC main-thread handler: runs posted work on the main looper.
 */
package org.webrtc;

import android.os.Handler;
import android.os.Looper;

public class ARMainHandler extends Handler {
    private static ARMainHandler instance;

    private ARMainHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized ARMainHandler getInstance() {
        if (instance == null) {
            instance = new ARMainHandler();
        }
        return instance;
    }
}
