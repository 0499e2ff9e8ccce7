/*
 * Declares priority levels as enum constants whose ordinals follow the order written, starting
 * with IMMEDIATE at zero.
 */
package unnamed;

public enum   Priority {

    IMMEDIATE(), HIGH(), NORMAL(), LOW(), priority();

    Priority() {

    }

}
