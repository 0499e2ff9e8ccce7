package unnamed;

import java.lang.reflect.Method;

/**
 * One subscriber method of one subscriber: where a post is delivered.
 */
public class EventType {
    public final Object subscriber;
    public final Method method;

    public EventType(Object subscriber, Method method) {
        this.subscriber = subscriber;
        this.method = method;
    }
}
