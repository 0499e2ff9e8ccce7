/*
 * Screen that is told the refundable amount and when to log out.
 */
package unnamed;

public interface SecurityCenterView extends BaseView {
    void onLogoutRequest();

    void onRefundChecked(String money);
}
