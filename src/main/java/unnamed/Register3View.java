/*
 * Receives the face check data and the registration outcome, where empty means success.
 */
package unnamed;

import com.telralia.remote.bean.ResultData;

public interface Register3View extends BaseView {
    void onIdCheckResult(ResultData resultData);

    void onRegisterResult(String errorMsg);
}
