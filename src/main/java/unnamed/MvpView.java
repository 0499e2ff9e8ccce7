package unnamed;

import com.telralia.remote.bean.HomeBackRecBean;

/**
 * What HomeBackReciever reports to: the Home key, screen off/on and phone-state events.
 */
public interface MvpView {
    void onHomeBackEvent(HomeBackRecBean bean);
}
