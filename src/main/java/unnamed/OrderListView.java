package unnamed;

import com.telralia.remote.bean.BaseResponse;
import com.telralia.remote.bean.ResultData;

import java.util.List;

/**
 * The booking form: the approved prisoners ("name-no"), the companions, the cost, and the
 * server's answer to the booking.
 */
public interface OrderListView extends BaseView {
    void showPrisoners(List<String> list);

    void showVisitors(List<ResultData> list);

    void showCost(ResultData data);

    void showOrderResult(BaseResponse response);
}
