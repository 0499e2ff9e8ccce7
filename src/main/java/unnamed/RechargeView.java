package unnamed;

/**
 * The recharge screen: the order to pay that the server made, and a WeChat payment that went through.
 */
public interface RechargeView extends BaseView {
    void onRechargeSuccess();

    void onPayOrder(String orderInfo, int type);
}
