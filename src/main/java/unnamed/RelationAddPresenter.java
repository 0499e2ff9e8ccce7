/*
 * Backs the form that links a prisoner to the account. Searching by name shows the matching
 * people, and loading the relation types shows their list. The submission sends name, number,
 * relation and five proof values in one command and passes the whole response to the view through
 * answer.
 */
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

    public void submitRelation(String accountId, String name, String no, String relation, String proof1, String proof2,
                               String proof3, String proof4, String proof5) {
        answer(ApiRepository.getInstance().doServiceRes(params(
                new Command.RelevancePrisonerCmd(name, no, accountId, relation, proof1, proof2, proof3, proof4, proof5))),
                response -> view.showAddResult(response));
    }
}
