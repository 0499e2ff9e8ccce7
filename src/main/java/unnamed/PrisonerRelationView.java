package unnamed;

import com.telralia.remote.bean.ResultData;

import java.util.List;

/**
 * The list of related prisoners or of companions.
 */
public interface PrisonerRelationView extends BaseView {
    void onPrisonerListLoaded(List<ResultData> list);

    void showVisitors(List<ResultData> list);
}
