package com.telralia.remote.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.ar.rtc.IRtcEngineEventHandler;
import org.ar.rtc.RtcEngine;
import org.ar.rtc.VideoEncoderConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The call's engine as the visit screen drives it: the join and the leave come back to its handler. */
@RunWith(RobolectricTestRunner.class)
public class MeetingRtcTest {

    @Test
    public void joinAndLeaveReachTheHandler() throws InterruptedException {
        final List<String> events = new CopyOnWriteArrayList<>();
        RtcEngine engine = RtcEngine.create(RuntimeEnvironment.getApplication(), "telralia", new IRtcEngineEventHandler() {
            @Override
            public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
                events.add("joined " + channel + " as " + uid);
            }

            @Override
            public void onLeaveChannel(RtcStats stats) {
                events.add("left");
            }
        });
        engine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(360, 480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                500, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        engine.enableVideo();
        engine.setDefaultAudioRoutetoSpeakerphone(true);
        assertEquals(0, engine.joinChannel("", "1001", "Extra Optional Data", "7"));
        waitFor(events, 1);
        engine.leaveChannel();
        waitFor(events, 2);
        RtcEngine.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("joined 1001 as 7", "left"), events);
    }

    private static void waitFor(List<String> events, int count) throws InterruptedException {
        for (int i = 0; i < 100 && events.size() < count; i++) {
            Thread.sleep(20);
        }
    }
}
