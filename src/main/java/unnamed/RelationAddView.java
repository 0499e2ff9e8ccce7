package unnamed;

import com.telralia.remote.bean.BaseResponse;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.bean.VisitorRelation;

import java.util.List;

/**
 * The form that links a prisoner to the account.
 */
public interface RelationAddView extends BaseView {
    void showRelations(List<VisitorRelation> relations);

    void showPersonMatches(List<ResultData> results);

    void showAddResult(BaseResponse result);
}
