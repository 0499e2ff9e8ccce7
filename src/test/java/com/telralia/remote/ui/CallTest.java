/*
 * Opens the incoming-call screen as the push channel would, with the caller's name and an order
 * id. It then tests answering on Wi-Fi, on mobile data after a confirmation, and with no network.
 * It also covers hanging up, which leaves a missed-call notification and cancels the visit on the
 * server, and the home key, which closes the call. Each seeded order is used by one test only,
 * because hanging up changes that order on the server.
 */
package com.telralia.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;

import com.telralia.remote.R;
import com.telralia.remote.TestServer;
import com.telralia.remote.Ui;
import com.telralia.remote.bean.BaseResponse;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.net.BaseCommod;
import com.telralia.remote.net.Command;
import com.telralia.remote.ui.activity.Meeting3Activity;
import com.telralia.remote.ui.activity.PushMsgActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.ApiRepository;
import unnamed.BasePresenter;
import unnamed.PrefsHelper;

/** The incoming call, opened as the push channel opens it, with the caller's name and the order. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** Logs in, sets the device's network (null: none) and lets the order's call ring. */
    private static PushMsgActivity ring(String orderId, NetworkInfo network) {
        // Logs in as the seeded account whose orders 21 to 23 are approved visits still to come.
        Ui.login(TestServer.CALLS, "abc123");
        // Passing null leaves the device with no active network.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        // The screen reads the caller's name from "prisioner" and the order from "order_id".
        Intent intent = new Intent(app(), PushMsgActivity.class).putExtra("prisioner", "刘洋").putExtra("order_id", orderId);
        return Robolectric.buildActivity(PushMsgActivity.class, intent).setup().get();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static NetworkInfo network(int type) {
        // A connected network of the given type, as ConnectivityManager would report it.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    /** Lets a button's animation, or a system event's delivery, run its course. */
    private static void settle() {
        // Moves the main looper's clock on by a second, so delayed posts such as animations or
        // broadcast handling run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void tap(PushMsgActivity screen, int id) {
        Ui.click(screen.findViewById(id));
        settle();
    }

    private static void broadcast(Intent intent) {
        app().sendBroadcast(intent);
        settle();
    }

    private static boolean ringing() {
        // The screen counts as ringing while the vibrator is on.
        return shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    /** The server's answer to the command, sent as the screens send it. */
    private static BaseResponse<ResultData> send(BaseCommod cmd) {
        // BasePresenter.params builds the request as the screens do; first() blocks until the
        // server's first reply.
        return ApiRepository.getInstance().doService(BasePresenter.params(cmd)).toBlocking().first();
    }

    private static void assertEntersVisit(PushMsgActivity screen, String orderId) {
        // Answering must start Meeting3Activity, with the same order in the "id" extra.
        Intent visit = Ui.waitForStart(screen);
        assertEquals(Meeting3Activity.class.getName(), visit.getComponent().getClassName());
        assertEquals(orderId, visit.getStringExtra("id"));
        // The server knows the visit as this account's, not begun yet.
        BaseResponse<ResultData> status = send(new Command.FetchEndCmd(visit.getStringExtra("visitingId")));
        // The server's message is used as the failure text if the code is not success.
        assertEquals(status.getMsg(), 1000, status.getCode());
        assertEquals("wait", status.getData().getStatus());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void answeringOnWifiOpensTheServersVisit() {
        PushMsgActivity screen = ring("21", network(ConnectivityManager.TYPE_WIFI));
        assertEquals("刘洋", screen.tvPrisonerName.getText().toString());
        // On Wi-Fi the network warning stays empty.
        assertEquals("", screen.tvNet.getText().toString());
        tap(screen, R.id.iv_listener);
        assertEntersVisit(screen, "21");
    }

    @Test
    public void answeringOnMobileDataEntersOnceConfirmed() {
        PushMsgActivity screen = ring("21", network(ConnectivityManager.TYPE_MOBILE));
        // On mobile data the warning is shown as soon as the screen opens.
        assertEquals("您目前使用的是3G/4G网络...", screen.tvNet.getText().toString());
        tap(screen, R.id.iv_listener);
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Nothing is started until the dialog is confirmed.
        assertNull(shadowOf(screen).getNextStartedActivity());
        Ui.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEntersVisit(screen, "21");
    }

    @Test
    public void hangingUpLeavesAMissedCallAndCancelsTheVisit() {
        PushMsgActivity screen = ring("22", network(ConnectivityManager.TYPE_WIFI));
        assertTrue(ringing());
        // Turning the screen off stops the ringing, and turning it back on starts it again.
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(ringing());
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(ringing());

        tap(screen, R.id.iv_hand_up);
        assertTrue(screen.isFinishing());
        assertFalse(ringing());
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The missed call is expected to be the first notification posted.
        Notification missed = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("未接来电", missed.extras.getString(Notification.EXTRA_TITLE));
        // Once the cancel reaches the server, the visit can no longer be entered.
        String accountId = PrefsHelper.getUserInfo().getAccountId();
        // Polled because the cancel reaches the server after the screen has finished; any code
        // other than 1000 means entering the room is refused.
        Ui.waitFor(() -> send(new Command.EnterRoomNewCmd(accountId, "22")).getCode() != 1000);
    }

    @Test
    public void answeringWithNoNetworkOnlyToastsAndHomeClosesTheCall() {
        PushMsgActivity screen = ring("23", null);
        tap(screen, R.id.iv_listener);
        Ui.waitFor(() -> "请检查你的网络是否打开".equals(ShadowToast.getTextOfLatestToast()));
        // With no network the screen only shows the toast, and it neither starts the visit nor
        // closes.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        // The broadcast the system sends on a home-key press, with "homekey" as the reason, closes
        // the call screen.
        broadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        assertTrue(screen.isFinishing());
    }
}
