package unnamed;

import com.telralia.remote.bean.ResultData;

import java.util.List;

/**
 * A list of bookings: the rows of one state, and the visit entered from a row.
 */
public interface MeetListView extends BaseView {
    void showOrderList(List<ResultData> list);

    /** The visit entered: its id and "channel_visitingId". */
    default void onMeetingJoined(String visitingId, String meetId) {
    }

    /** A booking was cancelled or deleted; the server's words are in msg. */
    default void onActionSuccess(String orderId, String msg) {
    }
}
