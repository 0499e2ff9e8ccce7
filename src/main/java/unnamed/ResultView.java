/*
 * Extends BaseView with callbacks for showing one ResultData, a list of them, completion and an
 * empty state.
 */
package unnamed;

import com.telralia.remote.bean.ResultData;

import java.util.List;

public interface ResultView extends BaseView {
    void showResult(ResultData data);
    void showResults(List<ResultData> datalist);
    void onComplete();
    void showEmpty();
}
