package unnamed;

import com.telralia.remote.bean.ResultData;

/**
 * The withdraw screen: the amount that can be refunded, and the refund applied for.
 */
public interface CashWithdrawView extends BaseView {
    void showCashCurrent(String cash);

    void showWithdrawSuccess(ResultData data);
}
