/*
 * Robolectric tests cover the recharge, money-details and withdraw screens, using TestServer
 * accounts. open logs in, then builds the given screen with the account id from PrefsHelper and
 * the server-side balance as a plain string. Payment results are fed in two ways: an event posted
 * on EventBusHelper, and a WeChat PayResp routed through MMessageActV2.send into
 * WXPayEntryActivity. Several tests end with assertBalanceUnchanged, which requires the MONEY
 * account to still hold 180.00 on the server after the flow under test.
 */
package com.telralia.remote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telralia.remote.R;
import com.telralia.remote.TestServer;
import com.telralia.remote.Ui;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.ui.activity.CashWithdraw;
import com.telralia.remote.ui.activity.MoneyDetailActivity;
import com.telralia.remote.ui.activity.ReChargeActivity;
import com.telralia.remote.ui.adapter.MoneyDetailAdapter;
import com.telralia.remote.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;

import unnamed.EventBusHelper;
import unnamed.PayResultEvent;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** Logs in and opens the screen as the Me tab does, with the account id and the balance. */
    private static <A extends android.app.Activity> ActivityController<A> open(String phone, Class<A> screen) {
        Ui.login(phone, "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("account_id", PrefsHelper.getUserInfo().getAccountId())
                .putExtra("account_money", TestServer.get().account(phone).balance.toPlainString());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static void waitForToast(String text) {
        // These toasts follow a server round trip, so they are polled for rather than read at
        // once.
        Ui.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void assertBalanceUnchanged() {
        // compareTo ignores scale, so 180.0 and 180.00 both give 0, where equals would treat them
        // as different.
        assertEquals(0, new BigDecimal("180.00").compareTo(TestServer.get().account(TestServer.MONEY).balance));
    }

    @Test
    public void alipayRechargeEndsUnpaidAndTheScreenClosesOncePaid() {
        ReChargeActivity screen = open(TestServer.MONEY, ReChargeActivity.class).get();
        // ll_aliplay selects Alipay before paying. Here the attempt ends with the failure toast
        // and the screen stays open.
        Ui.click(screen.findViewById(R.id.ll_aliplay));
        Ui.click(screen.findViewById(R.id.rcb_play));
        waitForToast("支付失败");
        assertFalse(screen.isFinishing());
        assertBalanceUnchanged();

        // What PayHelper posts when Alipay answers paid.
        EventBusHelper.getInstance().post(new PayResultEvent(9000));
        // Only after the posted result does the screen finish and show the success toast.
        Ui.waitFor(screen::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatRechargeCannotPayWithoutWechatAndAPaidAnswerReachesTheScreen() {
        ReChargeActivity screen = open(TestServer.MONEY, ReChargeActivity.class).get();
        // With no method chosen, the pay button goes down the WeChat path and stops at the
        // missing-app toast.
        Ui.click(screen.findViewById(R.id.rcb_play));
        waitForToast("未安装微信或者微信版本过低");
        assertBalanceUnchanged();

        // WeChat's answer as the WeChat app sends it to the SDK's callback activity.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target package and class address the bundle to this app's WXPayEntryActivity.
        // Robolectric records that start, and the intent is then taken from the application's
        // queue and opened.
        args.targetPkgName = screen.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(screen, args);
        WXPayEntryActivity entry = Ui.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The entry activity finishes at once; the success toast reaches the recharge screen
        // afterwards.
        assertTrue(entry.isFinishing());
        waitForToast("支付成功");
    }

    @Test
    public void aTypedAmountMustBeAMultipleOf50() {
        ReChargeActivity screen = open(TestServer.MONEY, ReChargeActivity.class).get();
        // recharge_tv reveals the free-amount field, which is awaited before typing.
        Ui.click(screen.findViewById(R.id.recharge_tv));
        TextView amount = screen.findViewById(R.id.recharge_et);
        Ui.waitFor(() -> amount.getVisibility() == View.VISIBLE);
        // 75 is not a multiple of 50, so the click is refused locally with no request made.
        amount.setText("75");
        Ui.click(screen.findViewById(R.id.rcb_play));
        assertEquals("输入的金额必须是50的倍数", ShadowToast.getTextOfLatestToast());
        // an amount paid for and then changed is read again
        amount.setText("100");
        Ui.click(screen.findViewById(R.id.rcb_play));
        waitForToast("未安装微信或者微信版本过低");
        // 150 is typed after 100 has already gone to payment. screen.amount must follow the field,
        // not keep the earlier value.
        amount.setText("150");
        Ui.click(screen.findViewById(R.id.rcb_play));
        assertEquals(150, screen.amount, 0);
    }

    @Test
    public void detailsListTheLinesAndARefundAppliedForCanBeCancelled() {
        ActivityController<MoneyDetailActivity> controller = open(TestServer.MONEY, MoneyDetailActivity.class);
        MoneyDetailActivity details = controller.get();
        // The MONEY account starts with three lines. The first line's operate button shows the
        // refusal reason in a dialog.
        Ui.waitFor(() -> details.adapter.getItemCount() == 3);
        Ui.click(row(details, 0).findViewById(R.id.tv_operate));
        assertEquals("收款人姓名与支付宝账户不符", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        Ui.click(details.findViewById(R.id.tv_go_withdraw));
        CashWithdraw withdraw = Ui.next(details);
        Ui.waitFor(() -> "180元".equals(withdraw.mTvCashCurrent.getText().toString()));
        withdraw.mEtPayeeName.setText("孙丽");
        withdraw.mEtAlipayAccount.setText("sunli@example.com");
        // 100 is taken from the 180 balance the withdraw screen shows.
        withdraw.mEtCashNum.setText("100");
        Ui.click(withdraw.mBtnCommit);
        Ui.waitFor(withdraw::isFinishing);

        // Pausing and resuming makes the details screen load again, now with the new application
        // first as a fourth line.
        controller.pause().resume();
        Ui.waitFor(() -> details.adapter.getItemCount() == 4);
        assertEquals("未审核", text(row(details, 0), R.id.tv_status));
        Ui.click(row(details, 0).findViewById(R.id.tv_operate));
        // Confirming the dialog cancels the application. The row then reads as cancelled, and the
        // server balance is still 180.00.
        Ui.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitForToast("取消成功！");
        Ui.waitFor(() -> "已取消".equals(text(row(details, 0), R.id.tv_status)));
        assertBalanceUnchanged();
    }

    @Test
    public void aRechargeLineShownWhereARefusedRefundWasKeepsNoneOfItsLook() {
        // A plain Activity supplies the context, so the adapter is tested without its screen or
        // the server.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        MoneyDetailAdapter adapter = new MoneyDetailAdapter(screen, Arrays.asList(
                gson.fromJson("{message: '退款', type: '2', money: '30.00', time: '2026-01-02 16:00'}", ResultData.class),
                gson.fromJson("{message: '充值', type: '1', money: '200.00', time: '2026-01-01 20:15'}", ResultData.class)));
        MoneyDetailAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        // The same holder is bound first to a refund line and then to a recharge line. The
        // recharge binding must clear the date and return the status colour to text_gray.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("", row.tvDate.getText().toString());
        assertEquals(screen.getColor(R.color.text_gray), row.tvStatus.getCurrentTextColor());
    }

    @Test
    public void anAccountWithoutMoneyLinesSeesTheEmptyPanel() {
        // NO_CALLS has no money lines, so the empty panel and its text are shown instead of the
        // list.
        MoneyDetailActivity details = open(TestServer.NO_CALLS, MoneyDetailActivity.class).get();
        Ui.waitFor(() -> details.llNoMoney.getVisibility() == View.VISIBLE);
        assertEquals("近期没有消费记录", details.tvDes.getText().toString());
    }

    @Test
    public void withdrawRefusesEmptyFields() {
        CashWithdraw withdraw = open(TestServer.MONEY, CashWithdraw.class).get();
        // Each click stops at the first empty field, in order: payee name, Alipay account, then
        // amount.
        Ui.click(withdraw.mBtnCommit);
        assertEquals("请填写收款人姓名", ShadowToast.getTextOfLatestToast());
        withdraw.mEtPayeeName.setText("孙丽");
        Ui.click(withdraw.mBtnCommit);
        assertEquals("请填写收款支付宝账号", ShadowToast.getTextOfLatestToast());
        withdraw.mEtAlipayAccount.setText("sunli@example.com");
        Ui.click(withdraw.mBtnCommit);
        assertEquals("请输入退款金额", ShadowToast.getTextOfLatestToast());
    }

    private static View row(MoneyDetailActivity details, int position) {
        // Without a measure and layout pass, the RecyclerView creates no holders and
        // findViewHolderForAdapterPosition returns null. measure(0, 0) asks for unspecified size,
        // and the layout gives a 1080 by 1920 area.
        details.recMoney.measure(0, 0);
        details.recMoney.layout(0, 0, 1080, 1920);
        return details.recMoney.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
