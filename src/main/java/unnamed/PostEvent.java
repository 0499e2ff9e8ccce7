package unnamed;

/**
 * An event waiting in a PostQueue for its subscriber method.
 */
public class PostEvent {
    public final EventType type;
    public final Object event;

    private PostEvent(EventType type, Object event) {
        this.type = type;
        this.event = event;
    }

    public static PostEvent obtain(EventType type, Object event) {
        return new PostEvent(type, event);
    }
}
