package unnamed;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one event bus (greenrobot's EventBus); getDefault and getInstance give the same bus.
 */
public class EventBusHelper extends EventBus {
    private static final EventBusHelper BUS = new EventBusHelper();
    private final ExecutorService executorService = Executors.newCachedThreadPool();

    public static EventBusHelper getDefault() {
        return BUS;
    }

    public static EventBusHelper getInstance() {
        return BUS;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    /**
     * Delivers a queued post to its subscriber method.
     */
    public void invokeSubscriber(PostEvent post) {
        try {
            post.type.method.invoke(post.type.subscriber, post.event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
