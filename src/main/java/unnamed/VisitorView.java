package unnamed;

import com.telralia.remote.bean.ResultData;
import com.telralia.remote.bean.VisitorRelation;

import java.util.List;

/**
 * Callbacks for visitor lists, result lists and one visitor's details.
 */
public interface VisitorView extends BaseView {
    void showVisitors(List<VisitorRelation> list);
    void showResults(List<ResultData> list);
    void showVisitorInfo(String name, String phoneNumber);
}
