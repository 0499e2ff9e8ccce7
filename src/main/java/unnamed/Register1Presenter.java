package unnamed;

import com.telralia.remote.net.Command;

public class Register1Presenter extends BasePresenter<Register1View> {
    /** The SMS type of a registration code (1 is login, 2 the password pages). */
    static final int REGISTER_SMS = 3;

    /**
     * Asks the server whether registration needs an SMS code ("1") or not ("0").
     */
    public void init() {
        request(ApiRepository.getInstance().checkPhone(params(new Command.CheckIsPhone())),
                response -> view.setCodeVisibility(String.valueOf(response.getData())));
    }

    public void sendVerifyCode(String phone) {
        request(ApiRepository.getInstance().doServiceRes(params(new Command.SendSmsCmd(phone, REGISTER_SMS))),
                response -> view.startCountDown());
    }

    public void submitRegister(String phone, String code) {
        request(ApiRepository.getInstance().doServiceRes(params(new Command.CheckRegistMsgCmd(phone, code))),
                response -> view.moveToNextStep());
    }
}
