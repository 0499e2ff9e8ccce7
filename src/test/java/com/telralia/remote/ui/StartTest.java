/*
 * Robolectric tests of start-up, which goes from PermissionActivity to WelcomeActivity and then to
 * LoginActivity or MainActivity, plus tests of the ConfirmDialog widget. launch builds
 * PermissionActivity, has AppLauncher grant what it asked for and returns the WelcomeActivity that
 * follows. The first-start test taps a link in the agreement dialog and then confirms; the
 * later-start test presets the privacy and login flags before launching; the refusal test answers
 * the permission request with denials itself.
 */
package com.telralia.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.telralia.remote.MainActivity;
import com.telralia.remote.TestServer;
import com.telralia.remote.Ui;
import com.telralia.remote.ui.activity.LoginActivity;
import com.telralia.remote.ui.activity.PermissionActivity;
import com.telralia.remote.ui.activity.WebViewActivity;
import com.telralia.remote.ui.activity.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.host.AppLauncher;
import unnamed.ConfirmDialog;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private WelcomeActivity launch() {
        PermissionActivity start = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // The grant comes before Ui.next, since the welcome screen is only expected once the
        // request has been answered.
        AppLauncher.grantAsked(start);
        return Ui.next(start);
    }

    @Test
    public void firstStartAsksForAgreementWithItsLinksThenOpensLogin() {
        WelcomeActivity welcome = launch();
        // On first start the newest dialog is expected to be the agreement ConfirmDialog shown by
        // the welcome screen.
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        Spanned message = (Spanned) dialog.messageView.getText();
        ClickableSpan[] links = message.getSpans(0, message.length(), ClickableSpan.class);
        // The message must carry exactly two clickable spans; the one at index 1, the second,
        // opens the privacy policy.
        assertEquals(2, links.length);
        links[1].onClick(dialog.messageView);
        Intent page = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));

        // Confirming must open LoginActivity and record the agreement in PrefsHelper.
        Ui.click(dialog.confirmButton);
        assertTrue(Ui.next(welcome) instanceof LoginActivity);
        assertTrue(PrefsHelper.isPrivacyAgreed());
    }

    @Test
    public void eachConfirmDialogButtonRunsItsOwnListener() {
        List<String> ran = new ArrayList<>();
        ConfirmDialog dialog = new ConfirmDialog(launch(), "检测到您未打开通知权限", "温馨提示", "去设置", 0.7f, 0.3f);
        // The first lambda goes to the confirm button and the second to cancel, and both are set
        // before show.
        dialog.setOnBtnClickListeners(() -> ran.add("confirm"), () -> ran.add("cancel"));
        dialog.show();
        Ui.click(dialog.cancelButton);
        Ui.click(dialog.confirmButton);
        // The order in ran shows that each button ran only its own listener, cancel first and then
        // confirm, with nothing extra.
        assertEquals(Arrays.asList("cancel", "confirm"), ran);
    }

    @Test
    public void laterStartGoesStraightToTheMainScreenWhenLoggedIn() {
        // With both flags preset, the welcome screen must go straight to MainActivity, with no
        // agreement step.
        PrefsHelper.setPrivacyAgreed(true);
        PrefsHelper.setLoggedIn(true);
        assertTrue(Ui.next(launch()) instanceof MainActivity);
    }

    @Test
    public void refusedPermissionClosesTheApp() {
        PermissionActivity start = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(start).getLastRequestedPermission();
        // Discarding this intent makes the final assertNull cover only activities started after
        // the refusal.
        shadowOf(start).getNextStartedActivity(); // the system's permission dialog
        // One PERMISSION_DENIED for each requested permission, so the answer has the same length
        // as the request.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        start.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // Finishing is checked only after the main looper has run three seconds of clock time, so
        // a close that is posted with a delay within that time is seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
