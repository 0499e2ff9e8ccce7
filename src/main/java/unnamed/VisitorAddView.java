/*
 * Callbacks through which VisitorAddPresenter delivers the relation choices, the face-check result
 * and the full response to an add.
 */
package unnamed;

import com.telralia.remote.bean.BaseResponse;
import com.telralia.remote.bean.ResultData;
import com.telralia.remote.bean.VisitorRelation;

import java.util.List;

/**
 * The form that adds a companion.
 */
public interface VisitorAddView extends BaseView {
    void showRelationList(List<VisitorRelation> relationList);

    void onFaceCheckResult(ResultData data);

    void onAddVisitorResult(BaseResponse baseResponse);
}
