/*
 * Queues events and schedules one run per enqueue on the host's executor service. Each run takes
 * one pending post and hands it to the host's invokeSubscriber.
 */
package unnamed;

public class EventPoster implements Runnable {
    public final PostQueue queue;
    public final EventBusHelper host;

    public EventPoster(EventBusHelper host) {
        this.host = host;
        queue = new PostQueue();
    }

    public void enqueue(EventType type, Object event) {
        queue.enqueue(PostEvent.obtain(type, event));
        host.getExecutorService().execute(this);
    }

    @Override
    public void run() {
        PostEvent post =  queue.poll();
        // Each run expects its own earlier enqueue, so an empty queue here throws.
        if (post == null) {
            throw new IllegalStateException("No pending post available");
        }
        host.invokeSubscriber(post);
    }

}
