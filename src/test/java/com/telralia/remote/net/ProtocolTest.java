/*
 * Sends the password-login command straight through ApiRepository to the shared test server, with
 * no screen involved. It checks the reply for the seeded demo account and for a wrong password.
 */
package com.telralia.remote.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.telralia.remote.TestServer;
import com.telralia.remote.bean.BaseResponse;
import com.telralia.remote.bean.ResultData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiRepository;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    @BeforeClass
    public static void server() {
        // Starting the server also points the app's host at it, so this must run before any
        // request.
        TestServer.get();
    }

    private BaseResponse<ResultData> login(String phone, String password) {
        Command.LoginPwdCmd cmd = new Command.LoginPwdCmd(phone, password, 1);
        // The command is serialised to JSON and wrapped as the screens would wrap it;
        // toBlocking().single() waits for the one reply on the test thread.
        return ApiRepository.getInstance()
                .doService(RequestParams.getInstance().requestParems(new Gson().toJson(cmd), cmd.getUrl()))
                .toBlocking().single();
    }

    @Test
    public void passwordLoginAnswersTheAccount() {
        BaseResponse<ResultData> response = login("13800138000", "abc123");
        // 1000 is the success code that the rest of the tests check for as well.
        assertEquals(1000, response.getCode());
        assertEquals("王芳", response.getData().getName());
        assertEquals("13800138000", response.getData().getMobilephone());
        // Only the token's length is checked, since the server issues a new one on each login.
        assertEquals(16, response.getData().getToken().length());
    }

    @Test
    public void wrongPasswordIsRefused() {
        BaseResponse<ResultData> response = login("13800138000", "wrong1");
        // The refusal is checked only as any code other than success, with no data attached.
        assertNotEquals(1000, response.getCode());
        assertNull(response.getData());
    }
}
