package unnamed;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.telralia.remote.bean.ResultData;
import com.telralia.remote.net.Command;

/**
 * The incoming call: rings and vibrates with the device's default ringtone until paused or
 * released; answering enters the visit on the server, hanging up cancels it there.
 */
public class PushMsgPresenter extends BasePresenter<CallView> {
    private static final long[] VIBRATION = {0, 1000, 1000};
    private Ringtone ringtone;
    private Vibrator vibrator;

    public void resume(Context context) {
        if (ringtone == null) {
            ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (ringtone != null) {
            ringtone.play();
        }
        vibrator.vibrate(VIBRATION, 0);
    }

    public void pause() {
        if (ringtone != null) {
            ringtone.stop();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public void release() {
        pause();
        ringtone = null;
        vibrator = null;
    }

    /**
     * The server's visit goes to showResult (visitingId, meetId "orderId_visitingId"); a refusal is
     * toasted and goes to showNumber.
     */
    public void joinMeeting(String accountId, String orderId) {
        request(ApiRepository.getInstance().doService(params(new Command.EnterRoomNewCmd(accountId, orderId))), response -> {
            ResultData data = response.getData();
            view.showResult(data.getVisitingId(), data.getMeetId());
        }, msg -> {
            ToastUtil.show(msg);
            view.showNumber(msg);
        });
    }

    /**
     * Sent as the screen closes: its answer finds no view.
     */
    public void cancelCall(String orderId) {
        request(ApiRepository.getInstance().doService(params(new Command.LeaveVisitorIsinCmd(orderId))), response -> {
        });
    }
}
