package unnamed;

import android.os.CountDownTimer;

import com.telralia.remote.wedget.RoundCornerButton;

/**
 * Shows the seconds left on the send-code button, which stays disabled until the time is up.
 */
public class VerifyCodeCountDownTimer extends CountDownTimer {
    public final RoundCornerButton button;
    public final CharSequence text;

    public VerifyCodeCountDownTimer(long millisInFuture, long countDownInterval, RoundCornerButton button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
