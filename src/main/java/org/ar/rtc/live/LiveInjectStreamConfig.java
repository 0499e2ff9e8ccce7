/*
 * An empty class with no fields or methods of its own.
 */
package org.ar.rtc.live;

public class LiveInjectStreamConfig {
}
