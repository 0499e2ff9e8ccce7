/*
 * Registration step two, shown on a VisitorView. It loads the relation types, searches prisoners
 * by name, and checks a name and number pair. On success the checked pair itself, not the server's
 * data, goes back to the view.
 */
package unnamed;

import com.telralia.remote.net.Command;

public class Register2Presenter extends BasePresenter<VisitorView> {

    public void loadRelations() {
        request(ApiRepository.getInstance().getVisitorRelation(params(new Command.PrisonerInfoByName())),
                response -> view.showVisitors(response.getData()));
    }

    public void searchVisitor(String name) {
        request(ApiRepository.getInstance().doServiceList(params(new Command.PrisonerInfoByNameCmd(name))),
                response -> view.showResults(response.getData()));
    }

    public void submitRelation(String name, String no) {
        request(ApiRepository.getInstance().doServiceRes(params(new Command.CheckPrisonerInfoCmd(name, no))),
                response -> view.showVisitorInfo(name, no));
    }
}
