/*
 * Loads a phone number's ask list and passes its rows to the view after hiding loading.
 */
package unnamed;

import com.telralia.remote.net.Command;

public class AskListPresenter extends BasePresenter<AskListView> {

    public void loadAskList(String phone) {
        request(ApiRepository.getInstance().getTvtList(params(new Command.AskListCmd(phone))), response -> {
            view.hideLoading();
            view.showAskList(response.getData());
        });
    }
}
