/*
 * Robolectric tests cover the Me tab, PersonFragment, reached by logging in through Ui.login and
 * taking the last fragment of MainActivity. meTab waits until the fragment's balance has loaded
 * before returning it, since several checks read it. open clicks an entry and checks, through the
 * shadow of MainActivity, which screen was started. It returns the intent so its extras can be
 * compared with the account on TestServer. The logout test also replays the old session's
 * credentials to check that the server ended it.
 */
package com.telralia.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.telralia.remote.MainActivity;
import com.telralia.remote.R;
import com.telralia.remote.TestServer;
import com.telralia.remote.Ui;
import com.telralia.remote.bean.BaseResponse;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.net.Command;
import com.telralia.remote.net.RequestParams;
import com.telralia.remote.ui.activity.AboutUsActivity;
import com.telralia.remote.ui.activity.LoginActivity;
import com.telralia.remote.ui.activity.MoneyDetailActivity;
import com.telralia.remote.ui.activity.MyWebview;
import com.telralia.remote.ui.activity.PhoneRecordActivity;
import com.telralia.remote.ui.activity.PrisonerRelationActivity;
import com.telralia.remote.ui.activity.QuessionActivity;
import com.telralia.remote.ui.activity.ReChargeActivity;
import com.telralia.remote.ui.activity.SecurityCenterActivity;
import com.telralia.remote.ui.fragment.PersonFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.ApiRepository;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class PersonTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private static PersonFragment meTab(MainActivity main) {
        PersonFragment me = (PersonFragment) main.fragments.get(main.fragments.size() - 1);
        // balance stays null until the account's balance answer has arrived.
        Ui.waitFor(() -> me.balance != null);
        return me;
    }

    private static Intent open(MainActivity main, View entry, Class<?> screen) {
        Ui.click(entry);
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // caused by its own click.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void meTabShowsTheAccountAndOpensEachEntryWithItsExtras() {
        MainActivity main = Ui.login(TestServer.DEMO, "abc123");
        PersonFragment me = meTab(main);
        String accountId = TestServer.get().account(TestServer.DEMO).accountId;
        assertEquals("王芳", me.visitorNameTv.getText().toString());
        assertEquals("110101198001011234", me.idNoTv.getText().toString());
        // The label is "￥" followed by the server's balance in its BigDecimal string form.
        assertEquals("￥" + TestServer.get().account(TestServer.DEMO).balance, me.balanceTv.getText().toString());
        assertEquals(View.VISIBLE, me.rlCharge.getVisibility());

        Intent money = open(main, me.balanceLay, MoneyDetailActivity.class);
        assertEquals(accountId, money.getStringExtra("account_id"));
        assertEquals(me.balance, money.getStringExtra("account_money"));
        assertEquals(TestServer.DEMO, open(main, me.phoneRecord, PhoneRecordActivity.class).getStringExtra("phonerecord"));
        assertEquals(accountId, open(main, me.rlCharge, ReChargeActivity.class).getStringExtra("account_id"));
        assertEquals(accountId, open(main, me.changePassword, SecurityCenterActivity.class).getStringExtra("account_id"));
        Intent prisoners = open(main, me.relationPrisonerLay, PrisonerRelationActivity.class);
        // Prisoners and family members share PrisonerRelationActivity. Only ac_type, "prisoner_ac"
        // or "family_ac", tells them apart.
        assertEquals("prisoner_ac", prisoners.getStringExtra("ac_type"));
        assertEquals(accountId, prisoners.getStringExtra("account_id"));
        assertEquals("family_ac", open(main, me.relationMemberLay, PrisonerRelationActivity.class).getStringExtra("ac_type"));
        open(main, me.rootView.findViewById(R.id.relation_ask), QuessionActivity.class);
        open(main, me.relationHelp, MyWebview.class);
        open(main, me.rootView.findViewById(R.id.rl_about_us), AboutUsActivity.class);
    }

    @Test
    public void anAccountWithoutChargingSeesNoBalance() {
        PersonFragment me = meTab(Ui.login(TestServer.NO_CHARGING, "abc123"));
        // NO_CHARGING hides both the balance row and the charge entry.
        assertEquals(View.GONE, me.balanceLay.getVisibility());
        assertEquals(View.GONE, me.rlCharge.getVisibility());
    }

    @Test
    public void logoutReturnsToLoginAndTheServerEndsTheSession() {
        MainActivity main = Ui.login(TestServer.NO_CALLS, "abc123");
        PersonFragment me = meTab(main);
        String userId = PrefsHelper.getUserId();
        String token = PrefsHelper.getToken();
        Ui.click(me.submitBtn);
        Intent login = Ui.waitForStart(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries an "exit" extra. Opening it resets the user id to "-1" and logs
        // the push unbind under the aliyun-push tag.
        assertTrue(login.hasExtra("exit"));
        Ui.open(login);
        assertEquals("-1", PrefsHelper.getUserId());
        assertTrue(ShadowLog.getLogsForTag("aliyun-push").stream().anyMatch(log -> log.msg.startsWith("unbind account")));

        // the old session's token no longer opens a request
        PrefsHelper.setUserId(userId);
        PrefsHelper.setToken(token);
        Command.BalanceCmd balance = new Command.BalanceCmd(me.userInfo.getAccountId());
        // The balance command is sent with toBlocking().single() and repeated until the server
        // answers with code 1002, the answer this test expects for an ended session.
        Ui.waitFor(() -> {
            BaseResponse<ResultData> answer = ApiRepository.getInstance()
                    .doService(RequestParams.getInstance().requestParems(new Gson().toJson(balance), balance.getUrl()))
                    .toBlocking().single();
            return answer.getCode() == 1002;
        });
    }
}
