/*
 * Robolectric tests drive the login screen against TestServer, which is fetched once per class
 * before any screen is built. Each test builds a fresh LoginActivity, fills the phone and password
 * fields, clicks the login button, and checks the toast, the next activity and what PrefsHelper
 * holds afterwards. Session state lives in PrefsHelper and carries over between screens within a
 * test, so a second login screen can show what the first login remembered.
 */
package com.telralia.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.telralia.remote.MainActivity;
import com.telralia.remote.TestServer;
import com.telralia.remote.Ui;
import com.telralia.remote.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    LoginActivity login;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void open() {
        // setup() takes the activity through create, start and resume, so the fields exist and
        // their listeners are attached before a test types anything.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Both fields are set before the click, so each click validates exactly this pair. An empty
     * string goes through unchanged, which the empty-phone check relies on.
     */
    private void enter(String phone, String password) {
        login.itePhone.setText(phone);
        login.itePwd.setText(password);
        Ui.click(login.rcbLogin);
    }

    @Test
    public void passwordLoginOpensTheMainScreenAndStoresTheSession() {
        // Ticking the box before logging in is what makes the next login screen come up prefilled
        // further down.
        login.check.setChecked(true);
        enter(TestServer.DEMO, "abc123");
        assertTrue(Ui.next(login) instanceof MainActivity);
        assertTrue(PrefsHelper.isLoggedIn());
        // The token the server issues is expected to be exactly 16 characters long.
        assertEquals(16, PrefsHelper.getToken().length());
        assertEquals("王芳", PrefsHelper.getRealName());
        assertEquals(TestServer.DEMO, PrefsHelper.getUserInfo().getTelephone());
        // remembered: the next login screen is filled in
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(TestServer.DEMO, again.itePhone.getEdiText().getText().toString());
        assertEquals("abc123", again.itePwd.getEdiText().getText().toString());
        // a refused attempt with another phone leaves the remembered account as it was
        login = again;
        // This attempt passes local validation and is refused by the server. That is why the toast
        // is awaited rather than read straight after the click.
        enter(TestServer.PASSWORDS, "wrong123");
        Ui.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(TestServer.DEMO, again.itePhone.getEdiText().getText().toString());
    }

    @Test
    public void theScreenRefusesBadInputAndTheServerAWrongPassword() {
        // The first three attempts fail local validation, so each toast is already there when the
        // click returns. The cases are an empty phone, a five-digit phone, and a three-character
        // password below the 6 to 15 range.
        enter("", "abc123");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        enter("12345", "abc123");
        assertEquals("输入手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        enter(TestServer.DEMO, "abc");
        assertEquals("密码必须是6-15位字母或者数字", ShadowToast.getTextOfLatestToast());
        // A server-side refusal must leave no session behind.
        enter(TestServer.DEMO, "wrong123");
        Ui.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PrefsHelper.isLoggedIn());
    }

    @Test
    public void smsCodeLogin() {
        // tvChoose switches to code login and reveals rcbVal. In this mode the password field
        // holds the SMS code.
        Ui.click(login.tvChoose);
        assertEquals(View.VISIBLE, login.rcbVal.getVisibility());
        login.itePhone.setText(TestServer.DEMO);
        Ui.click(login.rcbLogin);
        // Logging in before a code has been requested is stopped locally.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        Ui.click(login.rcbVal);
        Ui.waitFor(() -> login.isCodeSent);
        // This picks a code sure to differ from the one the server last sent to DEMO. If that code
        // is "000000" it types "111111", otherwise "000000".
        login.itePwd.setText("000000".equals(TestServer.get().lastSmsCode(TestServer.DEMO)) ? "111111" : "000000");
        Ui.click(login.rcbLogin);
        // The loading dialog exists and is hidden again only once the refused request has come
        // back.
        Ui.waitFor(() -> login.loadingDialog != null && !login.loadingDialog.isShowing());
        assertFalse(PrefsHelper.isLoggedIn());
        // The real code the server recorded now succeeds.
        login.itePwd.setText(TestServer.get().lastSmsCode(TestServer.DEMO));
        Ui.click(login.rcbLogin);
        assertTrue(Ui.next(login) instanceof MainActivity);
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        login.itePwd.setText("abc123");
        assertTrue(login.itePwd.getEdiText().getTransformationMethod() instanceof PasswordTransformationMethod);
        // One click on the eye drops the password masking.
        Ui.click(login.ivEyes);
        assertFalse(login.itePwd.getEdiText().getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
