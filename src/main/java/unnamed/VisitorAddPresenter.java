/*
 * Issues the companion form's three server calls: the relation list, a face check against the
 * ID-card photo, and the add itself. Each answer is handed to the VisitorAddView; the add passes
 * on the whole response, not just its data.
 */
package unnamed;

import com.telralia.remote.net.Command;

public class VisitorAddPresenter extends BasePresenter<VisitorAddView> {

    public void getRelationList() {
        request(ApiRepository.getInstance().getVisitorRelation(params(new Command.PrisonerInfoByName())),
                response -> view.showRelationList(response.getData()));
    }

    public void checkFace(String faceB64, String idFrontB64) {
        request(ApiRepository.getInstance().doService(params(new Command.CheckVisitorFaceCmd(faceB64, idFrontB64))),
                response -> view.onFaceCheckResult(response.getData()));
    }

    public void addVisitorInfo(Command.AddVisitorInfoCmd cmd) {
        answer(ApiRepository.getInstance().doServiceRes(params(cmd)), response -> view.onAddVisitorResult(response));
    }
}
