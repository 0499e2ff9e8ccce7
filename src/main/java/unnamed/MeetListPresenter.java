/*
 * Each call sends one command through ApiRepository, and on code 1000 hides the view's loading
 * before reporting the answer. Cancel and delete differ only in their command and share change.
 */
package unnamed;

import com.telralia.remote.bean.BaseResponse;
import com.telralia.remote.net.Command;

import rx.Observable;

/**
 * The booking records: lists by state, cancel, delete, and entering an approved visit. A cancel
 * or delete posts "" on the bus, so every list reloads.
 */
public class MeetListPresenter extends BasePresenter<MeetListView> {

    public void loadOrderList(String accountId, String state) {
        request(ApiRepository.getInstance().doServiceList(params(new Command.MeetingListCmd(accountId, state))), response -> {
            view.hideLoading();
            view.showOrderList(response.getData());
        }, msg -> view.showNetworkError());
    }

    public void cancelOrder(String orderId) {
        change(orderId, ApiRepository.getInstance().doServiceRes(params(new Command.CancelOrderCmd(orderId))));
    }

    public void deleteOrder(String orderId) {
        change(orderId, ApiRepository.getInstance().doServiceRes(params(new Command.DelOrderRecode(orderId))));
    }

    private void change(String orderId, Observable<BaseResponse> call) {
        request(call, response -> {
            view.hideLoading();
            // The server's message is both toasted and handed to the view.
            ToastUtil.show(response.getMsg());
            view.onActionSuccess(orderId, response.getMsg());
            // Posted after the view's own callback, so the current screen reacts before the other
            // lists reload.
            EventBusHelper.getInstance().post("");
        });
    }

    public void enterMeeting(String accountId, String orderId) {
        request(ApiRepository.getInstance().doService(params(new Command.EnterRoomNewCmd(accountId, orderId))), response -> {
            view.hideLoading();
            // Both ids come from one answer's data and go straight to the view.
            view.onMeetingJoined(response.getData().getVisitingId(), response.getData().getMeetId());
        });
    }
}
