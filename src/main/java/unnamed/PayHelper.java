package unnamed;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

/**
 * Pays an order string with Alipay, off the main thread as the SDK asks, and posts its answer as a
 * PayResultEvent.
 */
public class PayHelper {

    public void pay(final String orderInfo, final Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String status = new PayTask(activity).payV2(orderInfo, true).get("resultStatus");
                EventBusHelper.getInstance().post(new PayResultEvent(Integer.parseInt(status)));
            }
        }).start();
    }
}
