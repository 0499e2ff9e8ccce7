/*
 * Each load sends one list command and passes the data to the view, with a second callback for
 * failures. Each delete sends its command and, on success, calls the matching load again for the
 * same account, so the screen refreshes from the server.
 */
package unnamed;

import com.telralia.remote.net.Command;

/**
 * Loads the account's related prisoners or companions; a delete reloads its list. A failed load
 * shows the screen's retry panel.
 */
public class PrisonerRelationPresenter extends BasePresenter<PrisonerRelationView> {

    public void loadPrisoners(String accountId) {
        request(ApiRepository.getInstance().doServiceList(params(new Command.PrisonerRelationCmd(accountId))),
                response -> view.onPrisonerListLoaded(response.getData()), msg -> view.showNetworkError());
    }

    public void loadVisitors(String accountId) {
        request(ApiRepository.getInstance().doServiceList(params(new Command.CompanionCmd(accountId))),
                response -> view.showVisitors(response.getData()), msg -> view.showNetworkError());
    }

    public void deletePrisoner(String accountId, String prisonerId) {
        // The command takes the prisoner id first and the account id second, the reverse of this
        // method's order.
        request(ApiRepository.getInstance().doServiceRes(params(new Command.DelPrisionInfoCmd(prisonerId, accountId))),
                response -> loadPrisoners(accountId));
    }

    public void deleteVisitor(String accountId, String ptId, String vrId) {
        request(ApiRepository.getInstance().doServiceRes(params(new Command.DelVisitorInfo(accountId, ptId, vrId))),
                response -> loadVisitors(accountId));
    }
}
