package unnamed;

import com.telralia.remote.net.Command;

public class RelationAddPresenter extends BasePresenter<RelationAddView> {

    public void searchPerson(String name) {
        request(ApiRepository.getInstance().doServiceList(params(new Command.PrisonerInfoByNameCmd(name))),
                response -> view.showPersonMatches(response.getData()));
    }

    public void loadRelations() {
        request(ApiRepository.getInstance().getVisitorRelation(params(new Command.PrisonerInfoByName())),
                response -> view.showRelations(response.getData()));
    }

    public void submitRelation(String accountId, String name, String no, String relation, String p1, String p2,
                               String p3, String p4, String p5) {
        answer(ApiRepository.getInstance().doServiceRes(params(
                new Command.RelevancePrisonerCmd(name, no, accountId, relation, p1, p2, p3, p4, p5))),
                response -> view.showAddResult(response));
    }
}
