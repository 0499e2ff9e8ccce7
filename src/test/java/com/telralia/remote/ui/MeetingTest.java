/*
 * Robolectric tests cover the video visit screen Meeting3Activity and the RTC engine behind it.
 * open logs in as the VISITS account, builds the screen with an order id, a visiting id and mode
 * 360, and keeps the controller so destroy can tear the screen down after each test. Tests grant
 * or refuse the requested permissions and wait on the status text. tick advances the main looper
 * one second at a time so the visit clock runs. seconds turns a time label back into a number, so
 * elapsed and remaining time can be summed against the total.
 */
package com.telralia.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telralia.remote.R;
import com.telralia.remote.TestServer;
import com.telralia.remote.Ui;
import com.telralia.remote.ui.activity.Meeting3Activity;

import org.ar.rtc.IRtcEngineEventHandler;
import org.ar.rtc.RtcEngine;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import stub.host.AppLauncher;

/** The video visit, opened as the records tab and the incoming call open it. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private ActivityController<Meeting3Activity> controller;

    /** Closes the screen, as the system does once it has finished. */
    @After
    public void destroy() {
        // The null check covers tests that never call open, such as the engine test.
        if (controller != null) controller.pause().stop().destroy();
    }

    private Meeting3Activity open(String orderId, String visitingId) {
        Ui.login(TestServer.VISITS, "abc123");
        Bundle extras = new Bundle();
        extras.putString("id", orderId);
        extras.putString("visitingId", visitingId);
        extras.putInt("mode", 360);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Meeting3Activity.class).putExtras(extras);
        controller = Robolectric.buildActivity(Meeting3Activity.class, intent).setup();
        return controller.get();
    }

    private static String text(Meeting3Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A time label's "HH:mm:ss" in seconds. */
    private static int seconds(Meeting3Activity screen, int id) {
        // This splits on the full-width colon and then on ":". For "总时长：00:01:00" that gives
        // 0*3600 + 1*60 + 0 = 60. A label without a full-width colon would throw
        // ArrayIndexOutOfBoundsException.
        String[] t = text(screen, id).split("：")[1].split(":");
        return Integer.parseInt(t[0]) * 3600 + Integer.parseInt(t[1]) * 60 + Integer.parseInt(t[2]);
    }

    /** Lets the screen's clock run a second. */
    private static void tick() {
        // idleFor moves the paused main looper's clock ahead one second and runs every task that
        // falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The shadow camera list is empty until info is added. The full visit test registers a back
     * camera at id 0 and a front one at id 1.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    @Test
    public void visitFromBeginToHangUp() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        Meeting3Activity screen = open("11", "v11");
        AppLauncher.grantAsked(screen);
        // The expected status ends in "11", the same as the order id given to open.
        Ui.waitFor(() -> text(screen, R.id.tv_status).equals("加入房间成功11"));

        // The first status sync, 5 s after the join, gives the times and the near-end warning.
        Ui.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("会见时间还剩"));
        tick();
        assertEquals("总时长：00:01:00", text(screen, R.id.tv_meet_all));
        // The two time labels must add up to the 60 seconds the total shows.
        assertEquals(60, seconds(screen, R.id.tv_meet_mode) + seconds(screen, R.id.tv_meet_surplus));

        // The local preview shows the front camera mirrored, the back one as it is.
        View preview = ((ViewGroup) screen.findViewById(R.id.rl_local_video)).getChildAt(0);
        // A scaleX of -1 mirrors the first preview. After btn_camare switches camera, the scale is
        // back to 1.
        assertEquals(-1f, preview.getScaleX(), 0);
        Ui.click(screen.findViewById(R.id.btn_camare));
        assertEquals(1f, preview.getScaleX(), 0);
        Ui.click(screen.findViewById(R.id.ib_audio));
        assertFalse(screen.findViewById(R.id.ib_audio).isSelected());
        Ui.click(screen.findViewById(R.id.ib_video));
        assertFalse(screen.findViewById(R.id.ib_video).isSelected());

        // Leaving only raises a confirmation; the screen stays open until the positive button is
        // pressed.
        Ui.click(screen.findViewById(R.id.ib_leave));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(screen.isFinishing());
        Ui.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Ui.waitFor(screen::isFinishing);
    }

    @Test
    public void visitEndsWhenItsTimeIsUp() {
        Meeting3Activity screen = open("12", "v12");
        AppLauncher.grantAsked(screen);
        // tick runs inside each poll, so every check advances the clock a second. The first wait
        // lasts until the total time is shown, the second until the time runs out and the screen
        // finishes.
        Ui.waitFor(() -> {
            tick();
            return text(screen, R.id.tv_meet_all).length() > 0;
        });
        Ui.waitFor(() -> {
            tick();
            return screen.isFinishing();
        });
    }

    @Test
    public void aHandlerGivenToASecondCreateHearsTheJoin() {
        // The first create has a handler that does nothing. The test passes only if the handler
        // given to the second create receives the join on channel v1.
        RtcEngine.create(RuntimeEnvironment.getApplication(), "app", new IRtcEngineEventHandler() { });
        // A one-element array lets the anonymous handler store a value, since captured locals must
        // be effectively final.
        String[] joined = new String[1];
        RtcEngine engine = RtcEngine.create(RuntimeEnvironment.getApplication(), "app", new IRtcEngineEventHandler() {
            @Override
            public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
                joined[0] = channel;
            }
        });
        engine.joinChannel("", "v1", "", "u1");
        Ui.waitFor(() -> "v1".equals(joined[0]));
        engine.leaveChannel();
        RtcEngine.destroy();
        // Idling the main looper after destroy runs any callbacks still queued by the engine
        // before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedPermissionClosesTheVisit() {
        Meeting3Activity screen = open("13", "v13");
        // The denial reuses the request code and permission list the screen actually asked for,
        // with every entry denied. The screen must be finishing as soon as the result is
        // delivered.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertTrue(screen.isFinishing());
    }
}
