/*
 * Final registration step. It compares a face image with the ID front image, then submits the
 * registration command. onRegisterResult receives an empty string on success and the error message
 * on failure.
 */
package unnamed;

import com.telralia.remote.net.Command;

public class Register3Presenter extends BasePresenter<Register3View> {

    public void compareFace(String faceB64, String idFrontB64) {
        request(ApiRepository.getInstance().doService(params(new Command.CheckVisitorFaceCmd(faceB64, idFrontB64))),
                response -> view.onIdCheckResult(response.getData()));
    }

    public void register(Command.RegisterCmd cmd) {
        request(ApiRepository.getInstance().doServiceRes(params(cmd)), response -> {
            view.hideLoading();
            view.onRegisterResult("");
        }, msg -> view.onRegisterResult(msg));
    }
}
