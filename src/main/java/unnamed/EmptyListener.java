/*
 * A final BaseListener with no body of its own, usable wherever a BaseListener is required without
 * adding behaviour.
 */
package unnamed;

public final class EmptyListener implements BaseListener {
}
