/*
 * Sends WeChat Pay requests through the WeChat open SDK and routes the outcome to a one-shot
 * callback. pay stores the callback, registers the app id on a new IWXAPI and checks that WeChat
 * is installed and supports the required API level. It then sends a PayReq. The outcome arrives
 * later through onPayResult, which is called from outside this class and clears the callback.
 */
package unnamed;

import android.content.pm.PackageInfo;

import com.telralia.remote.app.HtApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class WxPayHelper {

    /**
     * getInstance creates this lazily with a double-checked lock on the class.
     */
    public static WxPayHelper instance;

    public PayCallback callback;
    public IWXAPI api;

    public static WxPayHelper getInstance() {
        if (instance == null) {
            synchronized (WxPayHelper.class) {
                if (instance == null) {
                    instance = new WxPayHelper();
                }
            }
        }
        return instance;
    }

    public final boolean isPackageInstalled(String packageName) {
        // Scans every installed package for an exact name match. It returns false when the list is
        // null or has no match.
        List<PackageInfo> list = HtApplication.getContext().getPackageManager().getInstalledPackages(0);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void registerApp2(String wxAppId) {
        // Each call creates a new IWXAPI that replaces the previous api.
        api = WXAPIFactory.createWXAPI(HtApplication.getContext(), null);
        api.registerApp(wxAppId);
    }

    public void onPayResult(int errCode, String errStr) {
        if (callback != null) {
            // Codes other than 0, -1 and -2 reach no callback method, but the callback is still
            // cleared below.
            if (errCode == 0) {
                callback.onSuccess();
            } else if (errCode == -1) {
                callback.onFailure(errStr);
            } else if (errCode == -2) {
                callback.onCancel();
            }
        }
        // Clearing the callback means each pay gets at most one result delivered.
        this.callback = null;
    }

    public void pay(String wxAppId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, PayCallback payCallback) {
        this.callback = payCallback;
        registerApp2(wxAppId);
        // When WeChat is missing or too old, the failure goes to payCallback and no request is
        // sent. The stored callback stays set in that case.
        if (!isWxPayAvailable()) {
            if (payCallback != null)
                payCallback.onFailure("未安装微信或者微信版本过低");
            return;
        }
        PayReq req = new PayReq();
        req.appId = wxAppId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);

        // checkArgs runs only for this log line, after the request has already been sent.
        Logger.debug("payResult"  + req.checkArgs());
    }

    public final boolean isWxPayAvailable() {
        // This reads api, so registerApp2 must have run first, as pay arranges.
        return isWeChatInstalled() && api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 0x22000001;
    }

    /**
     * Returns null until registerApp2 has been called.
     */
    public IWXAPI getApi() {
        return api;
    }

    public final boolean isWeChatInstalled() {
        return isPackageInstalled("com.tencent.mm");
    }
}
