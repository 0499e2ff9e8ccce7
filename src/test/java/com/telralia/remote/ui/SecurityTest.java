/*
 * Robolectric tests that drive the security-centre, login and about screens through their widgets
 * against the shared TestServer, asserting on toasts, dialogs, started intents, stored preferences
 * and push log lines. securityCentre logs in and opens SecurityCenterActivity with the account id
 * stored by that login; refusedLogin types credentials into a new LoginActivity and waits for a
 * given toast. The password and cancellation tests change the account on the server, as their
 * closing refused logins show, and each test uses its own phone constant from TestServer.
 */
package com.telralia.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.telralia.remote.MainActivity;
import com.telralia.remote.TestServer;
import com.telralia.remote.Ui;
import com.telralia.remote.ui.activity.AboutUsActivity;
import com.telralia.remote.ui.activity.LoginActivity;
import com.telralia.remote.ui.activity.MyWebview;
import com.telralia.remote.ui.activity.SecurityCenterActivity;
import com.telralia.remote.ui.activity.SetPassWordActivity;
import com.telralia.remote.ui.activity.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    /**
     * Runs TestServer.get() once before any test of the class, ahead of the first login or SMS
     * code lookup.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** Logs in and opens the security centre as the Me tab does. */
    private static SecurityCenterActivity securityCentre(String phone) {
        // abc123 is the starting password; the password test later types it as the old one and
        // expects it to be refused.
        MainActivity main = Ui.login(phone, "abc123");
        // The account_id extra is read from PrefsHelper, which only holds it after the login
        // above, so the login must come first.
        return Ui.open(new Intent(main, SecurityCenterActivity.class)
                .putExtra("account_id", PrefsHelper.getUserInfo().getAccountId()));
    }

    private static void refusedLogin(String phone, String password, String msg) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.itePhone.setText(phone);
        login.itePwd.setText(password);
        Ui.click(login.rcbLogin);
        // Success is judged only by the newest toast text, such as 账号或密码错误 for a wrong password or
        // 该手机号未注册 for an unknown phone.
        Ui.waitFor(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        SecurityCenterActivity centre = securityCentre(TestServer.CHANGE_PASSWORD);
        Ui.click(centre.changePassword);
        SetPassWordActivity screen = Ui.next(centre);
        Ui.click(screen.rcbVal);
        // The code is filled in only after codeSent turns true, so lastSmsCode has a code to hand
        // back for this phone.
        Ui.waitFor(() -> screen.codeSent);
        screen.iteCode.setText(TestServer.get().lastSmsCode(TestServer.CHANGE_PASSWORD));
        screen.iteOldPwd.setText("abc123");
        // The new password and its repeat must match, new789 in both.
        screen.itePwd.setText("new789");
        screen.iteNewPwd.setText("new789");
        Ui.click(screen.rcbLogin);
        // The screen finishing is taken as the sign that the change went through before the logins
        // are tried.
        Ui.waitFor(screen::isFinishing);

        // The old password must now give the wrong-credentials toast, while new789 must reach
        // MainActivity.
        refusedLogin(TestServer.CHANGE_PASSWORD, "abc123", "账号或密码错误");
        assertTrue(Ui.login(TestServer.CHANGE_PASSWORD, "new789") instanceof MainActivity);
    }

    @Test
    public void accountWithNothingLeftIsCancelledAndCanNoLongerLogIn() {
        SecurityCenterActivity centre = securityCentre(TestServer.CANCEL);
        Ui.click(centre.rlCharge);
        // Cancelling asks for confirmation first; the positive button of the newest alert dialog
        // confirms it.
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Ui.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // After cancellation the app is back on LoginActivity with an exit extra, the login flag
        // is cleared and the stored user id is reset to -1.
        LoginActivity login = Ui.next(centre);
        assertTrue(login.getIntent().hasExtra("exit"));
        assertFalse(PrefsHelper.isLoggedIn());
        assertEquals("-1", PrefsHelper.getUserId());
        // Passes if any log line under the aliyun-push tag starts with unbind account.
        assertTrue(ShadowLog.getLogsForTag("aliyun-push").stream().anyMatch(log -> log.msg.startsWith("unbind account")));
        // The phone is no longer known, so the toast is the unregistered one rather than the
        // wrong-password one.
        refusedLogin(TestServer.CANCEL, "abc123", "该手机号未注册");
    }

    @Test
    public void accountWithMoneyLeftIsToldToRefundFirst() {
        SecurityCenterActivity centre = securityCentre(TestServer.MONEY_LEFT);
        Ui.click(centre.rlCharge);
        Ui.waitFor(() -> "当前账户还有可退款金额，请先去账户余额中退款".equals(ShadowToast.getTextOfLatestToast()));
        // With a refundable balance only the toast appears: no confirmation dialog is shown and
        // the user stays logged in.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(PrefsHelper.isLoggedIn());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreementAndHelpOpens() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("v1.0.2", about.tvVersion.getText().toString());
        Ui.click(about.tvAgreement);
        // Tapping the agreement must start WebViewActivity through an intent titled 用户协议.
        Intent page = Ui.waitForStart(about);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        // MyWebview is built with no intent extras and must still title itself 使用帮助.
        MyWebview help = Robolectric.buildActivity(MyWebview.class).setup().get();
        assertEquals("使用帮助", help.titleBar.titleView.getText().toString());
    }
}
