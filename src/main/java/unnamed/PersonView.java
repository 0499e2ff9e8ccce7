/*
 * Screen that displays the account balance record returned by the server.
 */
package unnamed;

import com.telralia.remote.bean.ResultData;

public interface PersonView extends BaseView {
    void showBalance(ResultData resultData);
}
