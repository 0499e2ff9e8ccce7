package unnamed;

import com.telralia.remote.net.Command;

public class CashWithdrawPresenter extends BasePresenter<CashWithdrawView> {

    /** What the account can have refunded, in whole yuan. */
    public void loadCurrentCash(String accountId) {
        request(ApiRepository.getInstance().doService(params(new Command.CountReturnableMoneyCmd(accountId))),
                response -> view.showCashCurrent(response.getData().getMoney()));
    }

    /** Applies for a refund of amount to the payee's Alipay account; it waits for review. */
    public void applyWithdraw(String accountId, String amount, String alipayAccount, String payeeName) {
        request(ApiRepository.getInstance().doService(params(new Command.VisitorRefundCmd(accountId, amount, alipayAccount, payeeName))),
                response -> view.showWithdrawSuccess(response.getData()));
    }
}
