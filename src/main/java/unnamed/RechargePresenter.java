/*
 * Creates recharge orders on the server and starts their payment. The Alipay path hands the order
 * string back to the view. The WeChat path pays straight away with the fields the server returned.
 */
package unnamed;

import com.telralia.remote.bean.ResultData;
import com.telralia.remote.net.Command;

public class RechargePresenter extends BasePresenter<RechargeView> {

    /** An order to pay with Alipay (type 1): the server's order string goes back to the screen. */
    public void createRecharge(String telephone, double money, final int type) {
        request(ApiRepository.getInstance().doService(params(new Command.ChargeCmd(telephone, money, type))), response -> {
            view.hideLoading();
            // type is passed back so the screen knows which payment route the order string belongs
            // to.
            view.onPayOrder(response.getData().getOrderInfo(), type);
        });
    }

    /** An order to pay with WeChat (money in fen), paid through WeChat's SDK. */
    public void createWxRecharge(String telephone, int money) {
        request(ApiRepository.getInstance().doService(params(new Command.WechatCharging(telephone, money))), response -> {
            view.hideLoading();
            ResultData d = response.getData();
            WxPayHelper.getInstance().pay(d.getAppid(), d.getPartnerid(), d.getPrepayid(), d.getNoncestr(),
                    d.getTimestamp(), d.getSign(), new PayCallback() {
                        @Override
                        public void onSuccess() {
                            // The payment result may arrive after the screen is gone, so view is
                            // checked for null here; the toasts below need no view.
                            if (view != null) {
                                view.onRechargeSuccess();
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.show(msg);
                        }

                        @Override
                        public void onCancel() {
                            ToastUtil.show("支付已取消");
                        }
                    });
        });
    }
}
