package unnamed;

/**
 * The visit screen's message inlet: the server's messages during a visit go to its one listener.
 */
public class MessageDispatcher {
    public interface Listener {
        void onMessage(String msg);
    }

    private static Listener listener;

    public static void setListener(Listener listener) {
        MessageDispatcher.listener = listener;
    }

    public static void dispatch(String msg) {
        if (listener != null) {
            listener.onMessage(msg);
        }
    }
}
