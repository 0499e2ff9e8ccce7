/*
 * One Robolectric test walks the forgotten-password flow on SetPassWordActivity for the PASSWORDS
 * account, opened with ac_type "ac_forget" and an empty phone. It then proves the change on the
 * server: the old password is refused and the new one logs in.
 */
package com.telralia.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telralia.remote.MainActivity;
import com.telralia.remote.TestServer;
import com.telralia.remote.Ui;
import com.telralia.remote.ui.activity.LoginActivity;
import com.telralia.remote.ui.activity.SetPassWordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void forgottenPasswordIsReplacedAfterTheSmsCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPassWordActivity.class)
                .putExtra("ac_type", "ac_forget").putExtra("phone", "");
        SetPassWordActivity screen = Robolectric.buildActivity(SetPassWordActivity.class, intent).setup().get();
        screen.itePhone.setText(TestServer.PASSWORDS);
        Ui.click(screen.rcbLogin);
        // Submitting before a code has been requested is refused locally.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        Ui.click(screen.rcbVal);
        // codeSent turns true once the request returns. Only then does the server have a code to
        // read back.
        Ui.waitFor(() -> screen.codeSent);
        screen.iteCode.setText(TestServer.get().lastSmsCode(TestServer.PASSWORDS));
        screen.itePwd.setText("new456");
        screen.iteNewPwd.setText("new457");
        Ui.click(screen.rcbLogin);
        // "new456" and "new457" differ, so the mismatch is caught before anything is sent.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        screen.iteNewPwd.setText("new456");
        Ui.click(screen.rcbLogin);
        Ui.waitFor(screen::isFinishing);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.itePhone.setText(TestServer.PASSWORDS);
        login.itePwd.setText("abc123");
        Ui.click(login.rcbLogin);
        // The old password now fails at the server, which shows the reset took effect there and
        // not only on the device.
        Ui.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Ui.login(TestServer.PASSWORDS, "new456") instanceof MainActivity);
    }
}
