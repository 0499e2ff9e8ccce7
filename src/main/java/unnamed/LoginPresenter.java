package unnamed;

import com.telralia.remote.bean.ResultData;
import com.telralia.remote.net.BaseCommod;
import com.telralia.remote.net.Command;

public class LoginPresenter extends BasePresenter<LoginView> {
    /** The login type of the SMS-code login; the password login sends C.LOGIN_BY_PWD. */
    private static final int LOGIN_BY_CODE = 2;

    public void loginByPassword(String phone, String pwd, int type) {
        login(new Command.LoginPwdCmd(phone, pwd, type));
    }

    public void loginByCode(String phone, String code) {
        login(new Command.LoginByCodeCmd(phone, code, LOGIN_BY_CODE));
    }

    private void login(BaseCommod cmd) {
        request(ApiRepository.getInstance().doService(params(cmd)), response -> view.onLoginSuccess(response.getData()));
    }

    public void sendVerifyCode(String phone, int type) {
        request(ApiRepository.getInstance().doServiceRes(params(new Command.SendSmsCmd(phone, type))),
                response -> view.startCountdown());
    }

    public void logout() {
        request(ApiRepository.getInstance().doServiceRes(params(new Command.LoginOutCmd())), response -> { });
    }

    /**
     * Stores the logged-in account, and the user id and token that RequestParams sends with and
     * encrypts every later request.
     */
    public void saveUserData(ResultData resultData) {
        PrefsHelper.setUserId(resultData.getUserId());
        PrefsHelper.setToken(resultData.getToken());
        ApiRepository.getInstance().saveUserInfo(resultData).subscribe();
    }
}
