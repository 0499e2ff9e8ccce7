/*
 * Thread-safe FIFO of PostEvents, where enqueue simply appends to the tail.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public class PostQueue extends ConcurrentLinkedQueue<PostEvent> {
    public void enqueue(PostEvent post) {
        add(post);
    }
}
