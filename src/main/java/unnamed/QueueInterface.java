/*
 * Generic interface with type parameter E that declares no methods.
 */
package unnamed;

public interface QueueInterface<E> {
}
