package org.ar.rtc.video;

/**
 * A frame pushed from an external video source.
 */
public class ARVideoFrame {
}
