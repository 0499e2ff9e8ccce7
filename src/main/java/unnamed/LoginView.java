/*
 * The login screen: the account data on success, and starting the code countdown.
 */
package unnamed;

import com.telralia.remote.bean.ResultData;

public interface LoginView extends BaseView {
    void onLoginSuccess(ResultData resultData);

    void startCountdown();
}
