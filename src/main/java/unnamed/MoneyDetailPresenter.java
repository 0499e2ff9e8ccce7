package unnamed;

import com.telralia.remote.net.Command;

public class MoneyDetailPresenter extends BasePresenter<ResultView> {

    /** The account's money lines, newest first; none shows the empty panel, a failure the retry panel. */
    public void loadDetails(String accountId) {
        request(ApiRepository.getInstance().doServiceList(params(new Command.AccountDetail(accountId))), response -> {
            view.hideLoading();
            if (response.getData() == null || response.getData().isEmpty()) {
                view.showEmpty();
            } else {
                view.showResults(response.getData());
            }
        }, msg -> view.showNetworkError());
    }

    /** Cancels the account's refund under review. */
    public void cancelRefund(String accountId) {
        request(ApiRepository.getInstance().doService(params(new Command.CancelWithdrawCmd(accountId))),
                response -> view.showResult(response.getData()));
    }
}
