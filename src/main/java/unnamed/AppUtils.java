/*
 * Small static helpers shared by the screens: status-bar colour, push-account unbinding,
 * JPEG-to-Base64, date and duration text, network type, input format checks, the missed-call
 * notification and confirm dialogs. None of them keeps state between calls. The two confirm
 * dialogs share one builder, confirmDialog, and differ only in whether Back or an outside touch
 * can close them.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.telralia.remote.R;
import com.telralia.remote.app.C;
import com.telralia.remote.net.RequestParams;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {
    /**
     * One id serves both to create the channel on Android O and later and to tag the
     * notification's builder.
     */
    private static final String MISSED_CALL_CHANNEL = "missed_call";
    /**
     * A fixed id, so a new missed call replaces the shown notification instead of adding a second
     * one.
     */
    private static final int MISSED_CALL_ID = 1;

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor has no effect unless this flag is set; below Lollipop the method
            // does nothing.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /**
     * Lets the page draw under the status bar.
     */
    public static void enableTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Stops push messages for the account that is logging out.
     */
    public static void unbindAliyunAccount() {
        // The result is only logged, so the caller never learns whether unbinding worked.
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d("aliyun-push", "unbind account success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("aliyun-push", "unbind account failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * The bitmap as JPEG, Base64 on one line.
     */
    public static String compressToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80 of 100 is lossy and drops any transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the text on one line; the default flags break it every 76 characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * "yyyy-MM-dd HH:mm", the form the booking screens parse back.
     */
    public static String formatDateTime(Date date) {
        // A new formatter on each call means none is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * Seconds as "HH:mm:ss".
     */
    public static String formatDuration(int seconds) {
        // Hours do not wrap: 3725 gives 1, 62 % 60 = 2 and 5, so "01:02:05", and 90000 gives
        // "25:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm".
     */
    public static String formatTimestamp(String millis) {
        // A null or non-numeric string throws NumberFormatException.
        return formatDateTime(new Date(Long.parseLong(millis)));
    }

    /**
     * C.WIFI, C.MOBILE, or C.NONE when no network is connected.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network.
        if (info == null || !info.isConnected()) {
            return C.NONE;
        }
        // Any connected type other than Wi-Fi, such as ethernet, counts as C.MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? C.WIFI : C.MOBILE;
    }

    public static String getVersionName(Context context) {
        return RequestParams.getVersion(context, "name");
    }

    /**
     * 18 characters (17 digits and a digit or X) or the old 15 digits.
     */
    public static boolean isValidIdCard(String idCard) {
        // matches() must cover the whole string, so spaces fail; only the form is checked, not the
        // check digit. A trailing x passes in either case, and a null idCard throws.
        return idCard.matches("\\d{17}[\\dXx]|\\d{15}");
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidPhone(String phone) {
        // The second digit must be 3 to 9: "13912345678" passes, while "12912345678" and a
        // 12-digit number fail.
        return phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 6-15 letters or digits (the password rule).
     */
    public static boolean isValidUsername(String name) {
        // Only ASCII letters and digits: a 5-character name or one with an underscore fails.
        return name.matches("[A-Za-z0-9]{6,15}");
    }

    public static void showMissedCallNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so this can
            // run on every call.
            manager.createNotificationChannel(new NotificationChannel(MISSED_CALL_CHANNEL,
                    "未接来电", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Auto-cancel removes the notification when it is tapped.
        manager.notify(MISSED_CALL_ID, new NotificationCompat.Builder(context, MISSED_CALL_CHANNEL)
                .setSmallIcon(R.drawable.ic_missed_call)
                .setContentTitle("未接来电")
                .setContentText("您有一个未接的会见来电")
                .setAutoCancel(true)
                .build());
    }

    /**
     * 确定 calls onConfirm, 取消 calls onCancel; the dialog stays until one is pressed.
     */
    public static void showConfirmDialog(Activity activity, String msg, ConfirmListener listener) {
        // Not cancelable, so Back and an outside touch are ignored and the listener always hears
        // one of the two buttons.
        confirmDialog(activity, msg, listener).setCancelable(false).show();
    }

    /**
     * As showConfirmDialog, but Back or a touch outside closes it without a call; listener may
     * be null.
     */
    public static void showCancelableDialog(Activity activity, String msg, ConfirmListener listener) {
        confirmDialog(activity, msg, listener).show();
    }

    public static void showSingleButtonDialog(Activity activity, String msg) {
        // A null listener means the button only closes the dialog.
        new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("确定", null).show();
    }

    /**
     * Returns the builder unshown, so each caller decides cancelability before show().
     */
    private static AlertDialog.Builder confirmDialog(Activity activity, String msg, final ConfirmListener listener) {
        return new AlertDialog.Builder(activity).setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The null checks are what let showCancelableDialog take a null listener;
                        // either button also closes the dialog.
                        if (listener != null) listener.onConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onCancel();
                    }
                });
    }
}
