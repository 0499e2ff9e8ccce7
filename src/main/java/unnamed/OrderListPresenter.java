/*
 * Drives the visit-booking screen. Each method sends one command through ApiRepository and, on
 * success, hides the loading indicator and passes the result to the OrderListView. Prisoners are
 * filtered to those with checkFlag "1" and shown as "name-no" strings. Companions and the cost are
 * passed through unchanged. The booking goes through answer, and its whole response reaches the
 * view.
 */
package unnamed;

import com.telralia.remote.bean.ResultData;
import com.telralia.remote.bean.UserInfo;
import com.telralia.remote.net.Command;

import java.util.ArrayList;
import java.util.List;

/**
 * Books a visit: the approved prisoners, the companions, the cost of a duration, the booking.
 */
public class OrderListPresenter extends BasePresenter<OrderListView> {

    public void loadPrisoners(String accountId) {
        request(ApiRepository.getInstance().doServiceList(params(new Command.PrisonerRelationCmd(accountId))), response -> {
            view.hideLoading();
            List<String> prisoners = new ArrayList<>();
            for (ResultData data : response.getData()) {
                // Only relations whose checkFlag is exactly "1" are offered; any other value,
                // including null, is skipped because equals is called on the literal.
                if ("1".equals(data.getCheckFlag())) {
                    // Joined with a dash, so a prisoner numbered 1002 appears as "name-1002".
                    prisoners.add(data.getName() + "-" + data.getNo());
                }
            }
            view.showPrisoners(prisoners);
        });
    }

    public void loadVisitors(String accountId) {
        request(ApiRepository.getInstance().doServiceList(params(new Command.CompanionCmd(accountId))), response -> {
            view.hideLoading();
            view.showVisitors(response.getData());
        });
    }

    public void loadCost(String prisonerNo, String minutes) {
        request(ApiRepository.getInstance().doService(params(new Command.GetCharge(prisonerNo, minutes))), response -> {
            view.hideLoading();
            view.showCost(response.getData());
        });
    }

    /** UserInfo's orderTime holds the duration and textTime the date. */
    public void submitOrder(UserInfo info) {
        // textTime is passed as the date, ahead of the type time and the duration.
        Command.OrderCommod cmd = new Command.OrderCommod(info.getPrisonerNo(), info.getAccountId(), info.getTextTime(),
                info.getOrderTypeTime(), info.getOrderTime(), info.getEscortVisiters());
        // The full response, not only its data, reaches showOrderResult.
        answer(ApiRepository.getInstance().doServiceRes(params(cmd)), response -> {
            view.hideLoading();
            view.showOrderResult(response);
        });
    }
}
