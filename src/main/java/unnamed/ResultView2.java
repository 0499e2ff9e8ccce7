/*
 * View contract for showing a loading state and then one ResultData.
 */
package unnamed;

import com.telralia.remote.bean.ResultData;

public interface ResultView2 extends BaseView {

    void showLoading();

    void showResult(ResultData resultData);

}
