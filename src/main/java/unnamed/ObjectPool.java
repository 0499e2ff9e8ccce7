/*
 * A PoolBase specialised to Object that adds no members of its own.
 */
package unnamed;

public class ObjectPool extends PoolBase<Object> {
}
