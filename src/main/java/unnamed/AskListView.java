/*
 * The screen showing the ask rows loaded for a phone number.
 */
package unnamed;

import com.telralia.remote.bean.AskListBesn;

import java.util.List;

public interface AskListView extends BaseView {
    void showAskList(List<AskListBesn> list);
}
