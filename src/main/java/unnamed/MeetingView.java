package unnamed;

/**
 * The visit screen, as the presenter reports the server's answers to it.
 */
public interface MeetingView extends BaseView {
    /**
     * elapsedSec -1 gives the total only; any other value restarts the screen's clock from it.
     */
    void onTimeUpdate(int elapsedSec, int totalSec);

    void onStopRequested();

    void onHangUpRequested();

    void onFinishRequested();
}
