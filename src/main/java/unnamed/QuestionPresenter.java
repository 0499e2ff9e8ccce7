/*
 * Submits a feedback question, sending its numeric type as a string; on success it hides loading,
 * toasts the server's message and closes the screen.
 */
package unnamed;

import com.telralia.remote.net.Command;

public class QuestionPresenter extends BasePresenter<QuestionView> {

    public void submitQuestion(int type, String phone, String userName, String content) {
        request(ApiRepository.getInstance().doServiceRes(params(new Command.InsertTvtCmd(String.valueOf(type), content, phone, userName))),
                response -> {
                    view.hideLoading();
                    ToastUtil.show(response.getMsg());
                    view.close();
                });
    }
}
