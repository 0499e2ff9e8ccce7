/*
 * Fetches the account balance and hands the response data to the view; no loading indicator is
 * hidden here.
 */
package unnamed;

import com.telralia.remote.net.Command;

public class PersonPresenter extends BasePresenter<PersonView> {

    public void queryBalance(String accountId) {
        request(ApiRepository.getInstance().doService(params(new Command.BalanceCmd(accountId))),
                response -> view.showBalance(response.getData()));
    }
}
