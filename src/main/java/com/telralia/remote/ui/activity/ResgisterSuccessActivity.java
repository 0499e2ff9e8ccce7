/*
 * Screen that counts down five seconds and then closes itself. initData starts a timer that ticks
 * once per second, and the finish callback ends the activity.
 */
package com.telralia.remote.ui.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.wedget.RoundImageView;

public class ResgisterSuccessActivity extends BaseActivity {
    @BindView(R.id.check_iv)
    public RoundImageView checkIv;
    @BindView(R.id.titleb_tv)
    public TextView titlebTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resgister_success;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                titlebTv.setEnabled(false);
                // Each tick disables the text view and shows the whole seconds left followed by a
                // fixed suffix; the integer division truncates, so 3700 ms left shows 3.
                titlebTv.setText(millisUntilFinished / 1000 + "秒后");
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }
}
