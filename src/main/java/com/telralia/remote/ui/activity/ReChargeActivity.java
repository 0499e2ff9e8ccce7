/*
 * Recharges an account. The user either picks a preset amount from a grid (only 50 is offered) or
 * reveals a text field and types an amount, then picks payment type 1 or 2 and submits. The shared
 * field amount holds the current choice: a grid tap sets it, while the reveal animation and taps
 * on the text field zero it. checkRechargeAmount decides at submit time whether to trust amount or
 * the typed text. For type 1, the presenter answers through onPayOrder, which passes the order
 * info to PayHelper. The payment result comes back as an event, and code 9000 posts a PayEvent
 * with flag 1000 and closes the screen.
 */
package com.telralia.remote.ui.activity;

import android.app.Instrumentation;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.bean.PayEvent;
import com.telralia.remote.bean.UserInfo;
import com.telralia.remote.wedget.RecharGridView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusHelper;
import unnamed.PayHelper;
import unnamed.PayResultEvent;
import unnamed.PrefsHelper;
import unnamed.RechargePresenter;
import unnamed.RechargeView;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;

public class ReChargeActivity extends BaseActivity<RechargePresenter> implements RechargeView {

    @BindView(R.id.recharge_rgv)
    RecharGridView recharge_rgv;
    @BindView(R.id.recharge_design)
    TextView rechargeDesign;
    @BindView(R.id.recharge_et)
    EditText recharge_et;
    @BindView(R.id.recharge_tv)
    TextView recharge_tv;

    @BindView(R.id.tv_zfb1)
    TextView tvZfb1;
    @BindView(R.id.iv_zfb1)
    ImageView ivZfb1;
    @BindView(R.id.ll_aliplay)
    LinearLayout llAliplay;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;

    /**
     * Grid values in display order, so the position passed to onItemClick indexes straight into
     * this list.
     */
    private ArrayList<Integer> amounts = new ArrayList<>();
    /**
     * The grid's item views, read once after setTexts. Each reset loop below puts every item back
     * to the unselected background and colour.
     */
    private List<TextView> childList;
    /**
     * 0 means no grid item is chosen, so checkRechargeAmount reads the typed field instead, as it
     * does whenever the field holds text.
     */
    public double amount;
    //充值的账号id
    private String accountId;
    private UserInfo userInfo;
    /**
     * Starts at 2, so tapping the type 2 row does nothing until the other type has been chosen.
     */
    private int type = 2;//1.支付宝支付，2.微信支付

    @Override
    public void initView() {
        presenter = new RechargePresenter();
    }

    @Override
    public void initData() {
        accountId = getIntent().getStringExtra("account_id");
        userInfo = PrefsHelper.getUserInfo();
        //加载数据
        initAmountGrid();
        recharge_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so that the reveal animation and the listeners below are set up only
                // once, and nothing here turns it back on.
                recharge_tv.setClickable(false);
                final Animation animation = AnimationUtils.loadAnimation(activity, R.anim.recharge_text);
                recharge_tv.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Clears the grid highlight and zeroes amount at the start of the reveal,
                        // so from then on the typed field is the source of the amount.
                        for (int i = 0; i < childList.size(); i++) {
                            childList.get(i).setBackgroundResource(R.drawable.charge_bg);
                            childList.get(i).setTextColor(Color.parseColor("#626262"));
                        }
                        amount = 0;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        recharge_et.setVisibility(View.VISIBLE);
                        recharge_et.requestFocus();
                        // Tapping the field brings back the cursor that a grid tap hides, and it
                        // clears the grid choice the same way the reveal does.
                        recharge_et.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //Cursor 光标的意思
                                recharge_et.setCursorVisible(true);
                                for (int i = 0; i < childList.size(); i++) {
                                    childList.get(i).setBackgroundResource(R.drawable.charge_bg);
                                    childList.get(i).setTextColor(Color.parseColor("#626262"));
                                }
                                amount = 0;
                            }
                        });

                        //自动弹起软键盘
                        int[] location = new int[2];
                        recharge_et.getLocationOnScreen(location);

                        // After 500 ms, a down event and an up event are injected at that point to
                        // focus the field and raise the soft keyboard. sendPointerSync blocks and
                        // must not run on the main thread, so it runs on the timer's thread.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                Instrumentation inst = new Instrumentation();
                                long downTime = SystemClock.uptimeMillis();
                                long eventTime = SystemClock.uptimeMillis();

                                inst.sendPointerSync(
                                        MotionEvent.obtain(downTime, eventTime,
                                                MotionEvent.ACTION_DOWN,
                                                location[0], location[1], 0));

                                // The up event gets fresh timestamps taken after the down event
                                // has been delivered.
                                downTime = SystemClock.uptimeMillis();
                                eventTime = SystemClock.uptimeMillis();
                                inst.sendPointerSync(
                                        MotionEvent.obtain(downTime, eventTime,
                                                MotionEvent.ACTION_UP,
                                                location[0], location[1], 0));
                                // The one task has run, so the Timer's thread ends.
                                timer.cancel();
                            }
                        }, 500);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }

    /**
     * 充值的加载
     */
    private void initAmountGrid() {
        amounts.add(50);
        recharge_rgv.setTexts(amounts);
        //默认选择第一项
        amount = 50;
        childList = recharge_rgv.getChildList();
        recharge_rgv.setItemClickListener(new RecharGridView.ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // A grid tap empties any typed text, so checkRechargeAmount sees an empty field
                // and accepts the grid amount.
                if (recharge_et.getVisibility() == View.VISIBLE) {
                    recharge_et.setText("");
                    recharge_et.setCursorVisible(false);
                }

                for (int i = 0; i < childList.size(); i++) {
                    childList.get(i).setBackgroundResource(R.drawable.charge_bg);
                    childList.get(i).setTextColor(Color.parseColor("#626262"));
                }
                // The Integer from the list is unboxed and widened to double, e.g. 50 becomes
                // 50.0.
                amount = (amounts.get(pos));
                childList.get(pos).setBackgroundResource(R.mipmap.charge_bg_select);
                childList.get(pos).setTextColor(Color.parseColor("#626262"));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_re_charge;
    }

    @OnClick({R.id.ll_aliplay, R.id.ll_weixin, R.id.rcb_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_aliplay:
                selectPayType(1);
                break;
            case R.id.ll_weixin:
                selectPayType(2);
                break;
            case R.id.rcb_play:
                // A rejected amount returns before showLoading, so no indicator is left on screen.
                if (!checkRechargeAmount()) return;
                showLoading();
                if (type == 1) {
                    presenter.createRecharge(userInfo.getTelephone(), amount, type);
                } else if (type == 2) {
                    // Sends the amount times 100 as an int. Going through String.valueOf builds
                    // the BigDecimal from the decimal text, e.g. 150.0 * 100 = 15000.0, which
                    // gives "15000.0" and then 15000.
                    presenter.createWxRecharge(userInfo.getTelephone(), new BigDecimal(String.valueOf(amount * 100)).intValue());
                }
                break;
        }
    }

    /**
     * 检查充值金额
     */
    private boolean checkRechargeAmount() {
        // Non-zero with an empty field means a grid value; typed text is read again on every tap.
        if (amount != 0 && TextUtils.isEmpty(recharge_et.getText())) return true;
        // Zeroed before parsing, so every rejection below leaves amount at 0 and the next tap
        // rereads the field instead of reusing a stale value.
        amount = 0;
        String etStr = recharge_et.getText().toString();
        if (TextUtils.isEmpty(etStr)) {
            ToastUtil.show("请输入金额");
            recharge_et.setText("");
            return false;
        }
        // A leading zero is refused outright, e.g. "050", before any parsing.
        if (etStr.charAt(0) == '0') {
            ToastUtil.show("金额不能以0开头");
            recharge_et.setText("");
            return false;
        }
        amount = Double.parseDouble(etStr);
        // Only whole multiples of 50 pass: "100" gives 100.0 % 50 = 0 and is accepted, while "120"
        // leaves 20 and is cleared, with a hint.
        if (amount % 50 != 0) {
            ToastUtil.show("输入的金额必须是50的倍数");
            recharge_et.setText("");
            recharge_et.setHint("请输入50倍数的金额例如 50，100 ...");
            amount = 0;
            return false;
        }
        return true;
    }

    /**
     * 选择 支付方式
     */
    private void selectPayType(int type) {
        // Choosing the current type returns at once, just as selectType does on the question
        // screen.
        if (this.type == type) return;
        this.type = type;
        ivZfb1.setImageResource(R.mipmap.check_btn_unpress);
        ivWx.setImageResource(R.mipmap.check_btn_unpress);
        switch (type) {
            case 1:
                ivZfb1.setImageResource(R.mipmap.check_btn_press);
                break;
            case 2:
                ivWx.setImageResource(R.mipmap.check_btn_press);
                break;
        }
    }

    @Override
    public void onRechargeSuccess() {
        ToastUtil.show("支付成功");
    }

    @Override
    public void onPayOrder(String orderInfo, int type) {
        // Only order info for type 1 is handed to PayHelper. Any other type just shows a toast.
        if (type == 1) {
            new PayHelper().pay(orderInfo, this);
        } else {
            ToastUtil.show("敬请期待");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {
        // Only code 9000 counts as success here. Every other code shows a failure toast and keeps
        // the screen open, so the user can pay again.
        if (event.code == 9000) {
            Toast.makeText(ReChargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            PayEvent payEvent = new PayEvent();
            EventBusHelper eventBus = EventBusHelper.getInstance();
            payEvent.flag = 1000;
            eventBus.post(payEvent);
            finish();
        } else {
            Toast.makeText(ReChargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
