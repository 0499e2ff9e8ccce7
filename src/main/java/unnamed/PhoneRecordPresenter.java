/*
 * Loads the call records for a telephone number, hides the loading indicator and passes the list
 * to PhoneRecordView2.
 */
package unnamed;

import com.telralia.remote.net.Command;

public class PhoneRecordPresenter extends BasePresenter<PhoneRecordView2> {

    public void loadPhoneRecords(String telephone) {
        request(ApiRepository.getInstance().doServiceLists(params(new Command.GetPhoneRecord(telephone))), response -> {
            view.hideLoading();
            view.showPhoneRecords(response.getData());
        });
    }
}
