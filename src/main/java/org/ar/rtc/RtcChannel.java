package org.ar.rtc;

/**
 * A channel joined next to the default one; createRtcChannel hands it out.
 */
public interface RtcChannel {
}
