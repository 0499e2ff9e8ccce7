/*
 * Sends SMS codes and changes or resets passwords. Each successful change ends in done, which
 * hides loading, shows a toast and closes the page.
 */
package unnamed;

import com.telralia.remote.net.Command;

public class SetPassWordPresenter extends BasePresenter<SetPassWordView> {

    public void sendVerifyCode(String phone, int type) {
        request(ApiRepository.getInstance().doServiceRes(params(new Command.SendSmsCmd(phone, type))),
                response -> view.startCountdown());
    }

    /**
     * Forgotten password: the SMS code is checked first, then the new password is set.
     */
    public void resetPassword(String phone, String code, String newPwd) {
        ApiRepository api = ApiRepository.getInstance();
        // The edit request is sent only from the first call's success callback, so a rejected code
        // never sets a new password, and a failure in either step never reaches done.
        request(api.doServiceRes(params(new Command.ForgetPwdMsgCmd(phone, code))),
                checked -> request(api.doServiceRes(params(new Command.EditPasswordCmd(phone, newPwd))),
                        response -> done("密码重置成功")));
    }

    public void changePassword(String phone, String oldPwd, String newPwd, String code) {
        request(ApiRepository.getInstance().doServiceRes(params(new Command.UpdatePasswordCmd(phone, oldPwd, newPwd, code))),
                response -> done("密码修改成功"));
    }

    private void done(String msg) {
        view.hideLoading();
        ToastUtil.show(msg);
        view.finishPage();
    }
}
