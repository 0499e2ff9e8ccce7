/*
 * Stand-in for the RTC engine's native library (libarrtc and the libraries loaded with it), for
 * runs under Robolectric: it answers RtcEngineImpl's native methods. create gives a handle; a join
 * is reported back as joined and a leave as left, from the engine's own thread, through the
 * callback object that RtcEngineImpl hands to create. No one else is ever in the channel, and every
 * other native call answers as an idle engine (Robolectric's defaults for org.ar.rtc: 0, false,
 * null). Registered in src/test/resources/robolectric.properties.
 */
package stub.rtc;

import org.ar.rtc.IRtcEngineEventHandler;
import org.ar.rtc.RtcEngineImpl;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

@Implements(RtcEngineImpl.class)
public class ShadowRtcEngineImpl {
    private static final AtomicLong handles = new AtomicLong();
    private final ExecutorService engineThread = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "rtc-engine");
        thread.setDaemon(true);
        return thread;
    });
    private IRtcEngineEventHandler events;
    private String channel;

    @Implementation
    protected long nativeCreate(Object context, Object eglContext, String appId, String packageName, Object eventHandler) {
        events = (IRtcEngineEventHandler) eventHandler;
        return handles.incrementAndGet();
    }

    /**
     * An empty uid gets one from the engine, as a server would give it.
     */
    @Implementation
    protected int nativeJoinChannel(String token, String channelName, String optionalInfo, String optionalUid) {
        long start = System.currentTimeMillis();
        String uid = optionalUid == null || optionalUid.isEmpty() ? String.valueOf(1 + new Random().nextInt(999999)) : optionalUid;
        engineThread.execute(() -> {
            channel = channelName;
            events.onJoinChannelSuccess(channelName, uid, (int) (System.currentTimeMillis() - start));
        });
        return 0;
    }

    @Implementation
    protected int nativeLeaveChannle() {
        engineThread.execute(() -> {
            if (channel != null) {
                channel = null;
                events.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
            }
        });
        return 0;
    }

    /**
     * Reports still queued are delivered first.
     */
    @Implementation
    protected void nativeRelease() {
        engineThread.shutdown();
    }
}
