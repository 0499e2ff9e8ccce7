/*
 * Security centre actions. One fetches how much money can still be refunded and passes the
 * server's string to the view unparsed. The other cancels the account, and its success asks the
 * view to log out.
 */
package unnamed;

import com.telralia.remote.net.Command;

public class SecurityCenterPresenter extends BasePresenter<SecurityCenterView> {

    /** The money still to be refunded, in whole yuan, goes to onRefundChecked. */
    public void queryRefundableAmount(String accountId) {
        request(ApiRepository.getInstance().doService(params(new Command.CountReturnableMoneyCmd(accountId))),
                response -> view.onRefundChecked(response.getData().getMoney()));
    }

    public void cancelAccount(String accountId) {
        request(ApiRepository.getInstance().doServiceRes(params(new Command.UnsubscribeCmd(accountId))),
                response -> view.onLogoutRequest());
    }
}
