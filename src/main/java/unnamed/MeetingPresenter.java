package unnamed;

import com.telralia.remote.bean.ResultData;
import com.telralia.remote.net.Command;

/**
 * The visit's server side: its begin and stop, the status sync during it, and the hang-up.
 */
public class MeetingPresenter extends BasePresenter<MeetingView> {

    /**
     * "begin" starts the visit's clock; once "stop" is answered the screen closes.
     */
    public void updateMeetingStatus(String visitingId, final String status, String come) {
        request(ApiRepository.getInstance().doService(params(new Command.GetOnlineStatusCmd(visitingId, status, come))), response -> {
            if ("stop".equals(status)) {
                view.onFinishRequested();
            }
        });
    }

    /**
     * Hangs up; the screen then reports the visit stopped.
     */
    public void endMeeting(String visitingId, String type) {
        request(ApiRepository.getInstance().doService(params(new Command.VistorStopCmd(visitingId, type))),
                response -> view.onStopRequested());
    }

    /**
     * The status sync: its message goes to MessageDispatcher; a stopped visit is hung up, otherwise
     * the screen gets the total, then the time held.
     */
    public void syncMeetingStatus(String visitingId, boolean firstFrame) {
        request(ApiRepository.getInstance().doService(params(new Command.FetchEndCmd(visitingId))), response -> {
            ResultData data = response.getData();
            if (data.getMsg() != null && !data.getMsg().isEmpty()) {
                MessageDispatcher.dispatch(data.getMsg());
            }
            if ("stop".equals(data.getStatus())) {
                view.onHangUpRequested();
            } else {
                view.onTimeUpdate(-1, data.getTotalTime());
                view.onTimeUpdate(data.getMeetTime(), data.getTotalTime());
            }
        });
    }
}
