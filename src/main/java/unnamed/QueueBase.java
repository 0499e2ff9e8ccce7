/*
 * Combines AbstractQueue's base methods with QueueInterface and adds nothing of its own.
 */
package unnamed;

import java.util.AbstractQueue;

public abstract class QueueBase<E> extends AbstractQueue<E> implements QueueInterface<E> {

}
